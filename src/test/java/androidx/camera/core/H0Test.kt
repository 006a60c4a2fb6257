/*
 * Robolectric tests for three flows. The first records dropped events from a query cursor and
 * forwards a playback state to a player listener. The second covers a rating pick in the review
 * editor, and the third a camera move on the location map. The map test needs the full search
 * activity, because the map fragment and the sheet's view model live in it. It fires the map's
 * camera listener by hand once onMapReady has registered it.
 */
package androidx.camera.core

import android.content.Intent
import android.database.MatrixCursor
import android.os.Looper
import android.view.View
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.exoplayer2.PlaybackInfo
import com.google.android.exoplayer2.Player
import com.google.android.gms.maps.GoogleMap
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.locationkit.utils.LocationSearchSource
import com.zomato.android.locationkit.utils.StarterConfigUtils
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.library.locations.search.ui.LocationSearchActivity
import com.zomato.library.mediakit.reviews.writereview.WriteReviewTracker
import com.zomato.library.mediakit.reviews.writereview.tag.NitroTagEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class H0Test {

    @Test
    fun everyCursorRowIsRecordedAsDroppedAfterMaxRetries() {
        val store = SQLiteEventStore()
        // Two rows with a count column and a source column; the store is expected to get one
        // dropped entry per row, in row order.
        val cursor = MatrixCursor(arrayOf("count", "log_source")).apply {
            addRow(arrayOf<Any>(3, "FIREBASE"))
            addRow(arrayOf<Any>(1, "CCT"))
        }
        // The call returns null, so its effect is read from the store's dropped list, where each
        // integer count is widened to a Long.
        assertNull(h0(store).apply(cursor))
        assertEquals(listOf(listOf(3L, LogEventDropped.Reason.MAX_RETRIES_REACHED, "FIREBASE"), listOf(1L, LogEventDropped.Reason.MAX_RETRIES_REACHED, "CCT")),
            store.dropped.map { it.toList() })
        var state = -1
        // The listener only records the state it is given, so the playback state set on the info
        // must arrive unchanged.
        h0(PlaybackInfo().apply { playbackState = 3 }).invoke(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) { state = playbackState }
        })
        assertEquals(3, state)
    }

    @Test
    fun pickedRatingTellsTheListenerFirstThenRebuildsThePage() {
        val box = NitroTagEditText(RuntimeEnvironment.getApplication())
        val tracker = WriteReviewTracker(box)
        // Starts at -1 rather than null, so reading null afterwards proves the listener ran and
        // saw no rating yet.
        var ratingWhenTold: Int? = -1
        tracker.listener = object : WriteReviewTracker.Listener {
            override fun onRatingSelected() { ratingWhenTold = tracker.ratingValue.value }
        }
        box.pickRating(4)
        // The listener is told before the rating value is stored, so it reads null.
        assertNull(ratingWhenTold)
        assertEquals(4, box.shownRating)
        // After the listener, the page state holds the picked rating 4 together with true.
        assertEquals(WriteReviewTracker.UiState(4, true), tracker.uiState.value)
    }

    @Test
    fun movingTheMapClearsItsStateAndTellsTheSheet() {
        val config = LocationSearchActivityStarterConfig(LocationSearchSource.APP_HOME)
        val activity = Robolectric.buildActivity(LocationSearchActivity::class.java, Intent().putExtras(StarterConfigUtils.toBundle(config))).setup().get()
        // Called by hand and then the looper drained, so that the map fragment can be found by its
        // tag.
        activity.onEnterAnimationComplete()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.findFragmentByTag("LocationMapFragment") as LocationMapFragment
        val map = GoogleMap()
        // onMapReady must come first, because the camera listener fired below is read from the map
        // after it.
        fragment.onMapReady(map)
        fragment.binding.overlayContainer.addView(View(activity))
        fragment.viewmodel.locationData.value = ZomatoLocation()
        var fetched = false
        // A fetch is posted 500 ms ahead; the move is expected to cancel it before the one-second
        // wait would run it.
        fragment.fetchHandler.postDelayed({ fetched = true }, 500)
        map.cameraMoveStartedListener.onCameraMoveStarted(3)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertFalse(fetched)
        assertEquals(0, fragment.binding.overlayContainer.childCount)
        assertNull(fragment.viewmodel.locationData.value)
        assertEquals(View.GONE, fragment.binding.infoView.visibility)
        // The move also reaches the activity's location view model, which records that the map was
        // moved.
        assertTrue(activity.getLocationViewModel().isMapMoved)
    }
}
