package androidx.activity

import android.app.Activity
import android.content.Context
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** The app's helper (shrunk name) that finds the activity of a view's context. */
object x {
    @JvmStatic
    fun p(context: Context?): Activity? = AtomicViewUtils.getActivityFromContext(context)

    /** A width and a height (dp) packed in one long, width in the high bits (a Compose DpSize). */
    @JvmStatic
    fun b(width: Float, height: Float): Long =
        (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)

    /** The in-app camera's tracker. */
    @JvmField
    val g = CameraTracker()

    /** Tracks the in-app camera's taps through the UI library's dispatcher. */
    class CameraTracker {
        fun onCaptureClicked() {
            AtomicLibInit.provider?.getActionDispatcher()?.trackClick(null, "CameraCaptureClicked", null)
        }
    }
}
