/*
 * Robolectric tests that drive small adapters through fake collaborators and check what each one
 * hands on: a streaming future's completer, a player's playback suppression reason, a map info
 * window click and a map-loaded callback. Both map tests call onMapReady before firing any
 * listener on the fake GoogleMap. The info window test installs a global AtomicLibInit provider,
 * and tearDown clears it afterwards.
 */
package androidx.camera.camera2.internal

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.calvizo.calvizoCommonsKit.base.data.MarkerInfoWindowData
import com.calvizo.calvizoCommonsKit.base.gms.CrystalMapFragment
import com.calvizo.calvizoCommonsKit.base.gms.CrystalMapView
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.j1
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.init.providers.ActionDispatcher
import com.zomato.ui.atomiclib.init.providers.AtomicLibProvider
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class B3Test {

    @After
    fun tearDown() {
        // The provider is a static slot shared by every test in the run, so clearing it keeps one
        // test's tracking hooks out of the next.
        AtomicLibInit.provider = null
    }

    @Test
    fun sessionKeepsTheStreamingCompleter() {
        val session = d3()
        val future = CallbackToFutureAdapter.getFuture(b3(session))
        // This is checked while the future is still pending, and its text must carry the session
        // label.
        assertTrue(future.toString().contains("StartStreamingFuture[session="))
        // Completing through the session's own r field must also complete the adapter's future, so
        // get() returns the value instead of blocking.
        session.r.set("started")
        assertEquals("started", future.get())
    }

    @Test
    fun suppressionReasonGoesToTheListener() {
        // Starting at -1 tells "listener never called" apart from any value the player could
        // report.
        var reason = -1
        // Because m is set to 1 first, the assertion shows that the listener received the player's
        // value and not a default.
        b3(j1().apply { m = 1 }).invoke(object : Player.b {
            override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) { reason = playbackSuppressionReason }
        })
        assertEquals(1, reason)
    }

    @Test
    fun infoWindowClickTracksThenSendsItsAction() {
        val events = ArrayList<String>()
        AtomicLibInit.provider = object : AtomicLibProvider {
            override fun actionDispatcher() = object : ActionDispatcher {
                override fun trackClick(trackingData: BaseTrackingData?, eventType: String, extra: Map<String, String>?) { events.add(eventType) }
            }
            override fun logException(e: Throwable) {}
        }
        val fragment = CrystalMapFragment()
        fragment.infoWindowActionListener = object : CrystalMapView.InfoWindowActionListener {
            override fun onAction(action: ActionItemData) { events.add("action ${action.actionType}") }
        }
        val map = GoogleMap()
        fragment.onMapReady(map)

        fragment.markerInfoWindowData = MarkerInfoWindowData(ActionItemData("open"))
        map.infoWindowClickListener.onInfoWindowClick(Marker())
        fragment.markerInfoWindowData = MarkerInfoWindowData(ActionItemData("call"), isClickTrackingDisabled = true)
        map.infoWindowClickListener.onInfoWindowClick(Marker())
        fragment.markerInfoWindowData = MarkerInfoWindowData(null)
        map.infoWindowClickListener.onInfoWindowClick(Marker())
        // Trace of the three clicks: the first tracks "tap" and then sends open; the second has
        // click tracking disabled, so only its action is added; the third has no action and adds
        // nothing.
        assertEquals(listOf("tap", "action open", "action call"), events)
    }

    @Test
    fun mapLoadedReachesTheListener() {
        var loaded = 0
        val fragment = com.zomato.crystal.view.CrystalMapFragment()
        val map = GoogleMap()
        fragment.onMapReady(map)
        // This load fires before any listener is set, so it must be dropped without error; only
        // the call on the next line counts, which gives loaded == 1.
        map.mapLoadedCallback.onMapLoaded()
        fragment.mapLoadedListener = object : com.zomato.crystal.view.CrystalMapView.MapLoadedListener {
            override fun onMapLoaded() { loaded++ }
        }
        map.mapLoadedCallback.onMapLoaded()
        assertEquals(1, loaded)
    }
}
