package androidx.appcompat.app

import android.net.Uri
import androidx.camera.core.ImageSaver

/** A task posted with a kind and its arguments; kind 4 tells an [ImageSaver]'s callback where its image was saved. */
class f0(val a: Int, val b: Any?, val c: Any?) : Runnable {
    override fun run() {
        (b as ImageSaver).c.onImageSaved(c as Uri?)
    }
}
