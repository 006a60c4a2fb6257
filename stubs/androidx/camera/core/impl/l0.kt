package androidx.camera.core.impl

import androidx.camera.core.ImageProxy

/** Stands in for CameraX's ImageReaderProxy (shrunk name l0; CameraX is not served). */
interface l0 {
    /** Acquires the latest image, or null when none is queued. */
    fun f(): ImageProxy?

    /** The image-available listener. */
    interface a_2 {
        fun b(reader: l0)
    }
}
