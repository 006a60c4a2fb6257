package androidx.activity

import android.app.Activity
import android.content.Context
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** The app's helper (shrunk name) that finds the activity of a view's context. */
object x {
    /** The media kit's camera events (shrunk name g), sent to analytics. */
    @JvmField
    val g = CameraEvents()

    class CameraEvents {
        fun onDoneClicked() = com.library.zomato.jumbo2.Jumbo.trackEvent("camera_done_clicked", null, null, null, null)

        fun notifyCameraOpened() = com.library.zomato.jumbo2.Jumbo.trackEvent("camera_opened", null, null, null, null)

        fun onCaptureClicked() = com.library.zomato.jumbo2.Jumbo.trackEvent("camera_capture_clicked", null, null, null, null)
    }

    @JvmStatic
    fun p(context: Context?): Activity? = AtomicViewUtils.getActivityFromContext(context)

    /** A width and a height (dp) packed in one long, width in the high bits (a Compose DpSize). */
    @JvmStatic
    fun b(width: Float, height: Float): Long =
        (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
}
