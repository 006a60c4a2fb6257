package androidx.camera.core

import android.media.MediaCodec
import android.view.View

/**
 * Posted task that either releases a codec or hides a view, selected by [a], when [b] is set.
 */
class z1 : java.lang.Runnable {
    @JvmField val a: Int
    @JvmField val b: Boolean
    @JvmField val c: Any?
    constructor(c: Any?, a: Int, b: Boolean) {
        this.a = a
        this.b = b
        this.c = c
    }
    override fun run() {
        when (a) {
            0 -> {
                val mCodec = c as MediaCodec?
                if (b && mCodec != null) {
                    mCodec.release()
                }
            }
            else -> {
                val viewHide = c as View
                // The view is hidden only when b is true.
                if (b) {
                    viewHide.visibility = View.GONE
                }
            }
        }
    }


}
