/*
 * Wraps one untyped target and implements several single-method callbacks. Whichever callback is
 * invoked casts the target to the type it expects, so the target must match the callback in use.
 * The callbacks record dropped log events from a cursor, report a player's playback state, react
 * to a new review rating, and clear a location map's pending work and overlays when the camera
 * starts moving.
 */
package androidx.camera.core

import android.database.Cursor

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.exoplayer2.PlaybackInfo
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.gms.maps.GoogleMap
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.library.mediakit.reviews.writereview.WriteReviewTracker
import com.zomato.library.mediakit.reviews.writereview.tag.NitroTagEditText

class h0(val target: Any?) : ImageCapture.h_2.b_2, GoogleMap.OnCameraMoveStartedListener, NitroTagEditText.RatingListener,
    SQLiteEventStore.Function<Cursor, Any?>, ListenerSet.Event<Player.Listener> {

    // Records every row of the cursor (count, log source) as dropped after reaching max retries.
    override fun apply(input: Cursor): Any? {
        (target as SQLiteEventStore).also {
            // Column 0 is read as the drop count and column 1 as the log source, so the query must
            // select them in that order. An empty cursor records nothing.
            while (input.moveToNext()) {
                val count = input.getInt(0)
                val logSource = input.getString(1)
                it.recordLogEventDropped(count.toLong(), LogEventDropped.Reason.MAX_RETRIES_REACHED, logSource)
            }
        }
        return null
    }

    override fun invoke(listener: Player.Listener) {
        listener.onPlaybackStateChanged((target as PlaybackInfo).playbackState)
    }

    override fun onRatingChanged(rating: Int) {
        (target as WriteReviewTracker).also {
            it.listener?.onRatingSelected()
            it.ratingValue.setValue(rating)
            it.refreshViews()
            it.uiState.setValue(it.buildUiState())
        }
    }

    override fun onCameraMoveStarted(reason: Int) {
        (target as LocationMapFragment).also {
            // Both handlers drop all queued callbacks and messages, so no fetch or UI update
            // scheduled before the move runs afterwards.
            it.fetchHandler.removeCallbacksAndMessages(null)
            it.uiHandler.removeCallbacksAndMessages(null)
            it.binding.overlayContainer.removeAllViews()
            it.viewmodel.locationData.setValue(null)
            (it.hostReference?.get() as LocationMapFragment.LocationMapHost?)?.getLocationViewModel()?.setMapMoved(true)
            it.binding.infoView.setVisibility(8)
            it.binding.pinView.reset()
        }
    }
}
