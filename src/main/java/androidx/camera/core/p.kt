/*
 * Class p is one callback object whose untyped fields a and b are cast to different types by each
 * interface method, so the meaning of a and b depends on which callback the instance was built
 * for. As a future resolver it queues CameraX start-up work. As a player callback it forwards an
 * error to an analytics listener. As a map camera-idle listener it recomputes where the info
 * window anchors relative to the location marker. Each cast throws if the fields do not match the
 * method that fires.
 */
package androidx.camera.core

import android.content.Context
import android.content.res.Resources
import android.os.SystemClock
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.calvizo.calvizoCommonsKit.base.gms.CrystalMapFragment
import com.google.android.exoplayer2.PlaybackException
import com.google.android.gms.maps.GoogleMap

class p(val a: Any?, val b: Any?) : CallbackToFutureAdapter.Resolver<Any?>, GoogleMap.OnCameraIdleListener, com.google.android.exoplayer2.util.q.a_2<Any> {
    public override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        val cameraX = a as CameraX
        val context = b as Context
        val executor = cameraX.d
        // The timestamp is taken before the task is queued, so it comes before any delay on the
        // executor.
        val startTimeMs = SystemClock.elapsedRealtime()
        executor.execute(q(cameraX, context, executor, completer, startTimeMs))
        // The returned string only labels the future. The completer is handed to the queued task
        // instead of being resolved here.
        return "CameraX initInternal"
    }

    public override fun invoke(obj: Any?) {
        val eventTime = a as com.google.android.exoplayer2.analytics.b_2.a_2?
        val error = b as PlaybackException?
        val listener = obj as com.google.android.exoplayer2.analytics.b_2
        listener.x(eventTime, error)
    }

    public override fun onCameraIdle() {
        val fragment = a as CrystalMapFragment
        val googleMap = b as GoogleMap

        // Without a known current location, the anchor is left as it is.
        if (fragment.currentLocation == null) {
            return
        }

        val marker = fragment.locationMarker
        val latLng = marker?.getPosition()

        var markerView = fragment.markerIconView
        // This is the marker width padded by 20 percent, so a 50 px icon gives 60. A missing icon
        // makes this null, and the division below falls back to 1.
        val paddedWidth = markerView?.width?.toFloat()?.plus(fragment.markerIconView?.let {
            it.width * 0.2f
        } ?: 0.0f)

        var widthSourceView = fragment.infoWindowView
        // This is half the info window width measured in padded marker widths: a 300 px window
        // over 60 gives 2.5.
        val horizontalOffset = widthSourceView?.width?.div(paddedWidth ?: 1.0f)?.div(2)

        var heightSourceView = fragment.infoWindowView
        // This is the info window height measured in marker heights; for example, 100 over 50
        // gives 2.
        val verticalOffset = heightSourceView?.height?.toFloat()?.div(fragment.markerIconView?.height?.toFloat() ?: 1.0f)

        val offsets = floatArrayOf(horizontalOffset ?: 0.0f, verticalOffset ?: 0.0f)
        // The default anchors are the offsets plus one, which gives 3.5 and 3 in the examples
        // above.
        var anchorU = offsets[0] + 1.0f
        var anchorV = offsets[1] + 1.0f

        latLng?.let {
            val screenLocation = googleMap.projection.toScreenLocation(it)
            val screenX = screenLocation?.x
            val screenLocation1 = googleMap.projection.toScreenLocation(it)
            val screenY = screenLocation1?.y
            val frameLeftLimitPx = Resources.getSystem().displayMetrics.widthPixels * 0.2f
            // A marker at or to the right of 20 percent of the screen width flips the horizontal
            // anchor to the negated offset, which is -2.5 in the example.
            if (screenX != null && !(screenX < frameLeftLimitPx)) {
                anchorU = (horizontalOffset ?: 0.0f) * -1.0f
            }
            // Screen y grows downward, so once y reaches 1.3 times the top limit, the vertical
            // anchor drops to 0.
            screenY?.let { y ->
                if (!(y < fragment.infoWindowTopLimit + fragment.infoWindowTopLimit * 0.3f)) {
                    anchorV = 0.0f
                }
            }
            val sameX = (fragment.infoWindowAnchorU == anchorU)
            val sameY = (fragment.infoWindowAnchorV == anchorV)
            // Nothing to update when the anchor is unchanged and the info window is already visible
            if (sameX && sameY && fragment.infoWindowMarker?.isInfoWindowShown == true) {
                return
            }
            // The anchors are stored on the fragment before the window is shown, so the next idle
            // event compares against them.
            fragment.infoWindowAnchorU = anchorU
            fragment.infoWindowAnchorV = anchorV
            fragment.infoWindowMarker?.setInfoWindowAnchor(fragment.infoWindowAnchorU, fragment.infoWindowAnchorV)
            fragment.infoWindowMarker?.showInfoWindow()
        }
    }
}
