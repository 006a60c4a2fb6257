/*
 * Robolectric tests that check DelegatingCallback passes the object it wraps to the library step
 * it is used as, and that the dining map fragment, opened through its deep link, handles camera
 * idle events. mapFragment builds a host activity from the link intent and returns its single
 * fragment together with the fragment's GoogleMap, so each map check starts from a fresh fragment.
 * The idle listener is read from the fake map only after the fragment has registered it.
 */
package androidx.camera.camera2.internal

import android.database.MatrixCursor
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.exoplayer2.PlaybackInfo
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Tracks
import com.google.android.gms.maps.GoogleMap
import com.zomato.dining.maps.view.DiningMapsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DelegatingCallbackTest {

    @Test
    fun libraryStepsGetTheCapturedObject() {
        val store = SQLiteEventStore()
        // One cursor row with count 2 and source CCT must become a single dropped-event record:
        // the count widened to Long, the reason MESSAGE_TOO_OLD, then the source.
        DelegatingCallback(store).apply(MatrixCursor(arrayOf("count", "source")).apply { addRow(arrayOf<Any>(2, "CCT")) })
        assertEquals(listOf(2L, LogEventDropped.Reason.MESSAGE_TOO_OLD, "CCT"), store.dropped.single().toList())
        val task = Camera2CapturePipeline.TorchTask()
        val future = CallbackToFutureAdapter.getFuture(DelegatingCallback(task))
        // The future is already done when getFuture returns, so the torch task must finish inside
        // the adapter call and leave the torch on.
        assertTrue(future.isDone && task.mCameraControl.mTorchControl.torchOn)
        val info = PlaybackInfo()
        DelegatingCallback(info).invoke(object : Player.Listener {
            override fun onTracksChanged(tracks: Tracks) { trackHolder[0] = tracks }
        })
        // The listener runs inside invoke and writes into trackHolder; assertSame checks that it
        // received the very tracks object held by the playback info's track selector result.
        assertSame(info.trackSelectorResult.tracks, trackHolder[0])
    }

    /**
     * A one-slot array lets the anonymous listener store the tracks somewhere the test can read.
     * It is set up with the instance, before any test runs.
     */
    private val trackHolder = arrayOfNulls<Tracks>(1)

    /** Opens the map by its link, whose query names the place. */
    private fun mapFragment(query: String): Pair<DiningMapsFragment, GoogleMap> {
        val intent = com.application.zomato.app.AppDeepLinks.intent(org.robolectric.RuntimeEnvironment.getApplication(), android.net.Uri.parse("app://dining_map$query"))!!
        val fragment = Robolectric.buildActivity(com.application.zomato.app.FragmentHostActivity::class.java, intent).setup().get().supportFragmentManager.fragments.single() as DiningMapsFragment
        return fragment to fragment.googleMap!!
    }

    @Test
    fun firstIdleGoesToTheDeeplinkPlaceOnceAndAPendingFetchRunsOnce() {
        // The query supplies latitude 28.6, longitude 77.2 and zoom 14, which the first idle must
        // move the camera to.
        val (fragment, map) = mapFragment("?lat=28.6&lon=77.2&zoom=14")
        val requests = ArrayList<Boolean>()
        fragment.viewModel!!.fetchRequestLiveData.observeForever { requests.add(it) }
        map.cameraIdleListener.onCameraIdle()
        assertEquals(28.6, map.cameraTarget.latitude, 0.0)
        assertEquals(14f, map.cameraZoom)
        // The first idle posts one fetch request of false and clears isInitialCameraIdle, so later
        // idles are not treated as the first.
        assertEquals(listOf(false), requests)
        assertFalse(fragment.isInitialCameraIdle)
        fragment.mapLoadState = 1
        map.cameraIdleListener.onCameraIdle()
        map.cameraIdleListener.onCameraIdle()
        // With mapLoadState at 1, two more idles add only one false request, so the pending fetch
        // runs once and the state moves on to 3.
        assertEquals(listOf(false, false), requests)
        assertEquals(3, fragment.mapLoadState)
        // The deeplink's place was marked for a moment.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(DiningMapsFragment.MARKER_DURATION))
        assertTrue(fragment.marker!!.removed)

        // Without a deeplink place the first idle loads (and marks) the restaurants where the map is, as the first load.
        com.application.zomato.app.serveApi("""{"restaurants":[{"latitude":28.5,"longitude":77.1}]}""")
        val (plain, plainMap) = mapFragment("")
        plainMap.cameraIdleListener.onCameraIdle()
        // Here the value is true where the deep link case gave false, which marks this first fetch
        // as the initial load.
        assertEquals(true, plain.viewModel!!.fetchRequestLiveData.value)
        com.application.zomato.app.awaitMain { plainMap.markers.isNotEmpty() }
        assertEquals(28.5, plainMap.markers.single().position.latitude, 0.0)
    }
}
