/*
 * Robolectric tests for the location map screen and for a callback adapter used with Play Services
 * tasks and futures. The map test serves a canned address and points-of-interest response, opens
 * the location search screen, hands its map fragment a GoogleMap, and sets a pin. It then checks
 * what was drawn and how camera moves affect the stored address. isMapMovedProgrammatically
 * decides whether a move is the app's own, which keeps the address, or the user's, which clears
 * it.
 */
package androidx.camera.core.impl

import android.content.Intent
import android.os.Looper
import android.view.View
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.locationkit.utils.LocationSearchSource
import com.zomato.android.locationkit.utils.StarterConfigUtils
import com.zomato.commons.ZLatLng
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.library.locations.search.ui.LocationSearchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MultiCallbackAdapterTest {

    @Test
    fun userMoveOfTheMapClearsThePinAddressAndTellsTheSheet() {
        // The response has an address titled "Home" and three points: a plain one, one with a
        // polygon that is marked selected, and one marked hidden.
        val server = com.application.zomato.app.serveApi("""{"location":{"status":"success","location":{"displayTitle":"Home"}},"pois":[{"id":"a","name":"Gate 1","latitude":1.0,"longitude":1.0},
            {"id":"b","name":"Mall","latitude":2.0,"longitude":2.0,"polygon":[{"latitude":1.0,"longitude":1.0},{"latitude":1.0,"longitude":2.0}],"is_selected":true},{"id":"c","is_hidden":true}]}""")
        val config = LocationSearchActivityStarterConfig(LocationSearchSource.APP_HOME)
        val activity = Robolectric.buildActivity(LocationSearchActivity::class.java, Intent().putExtras(StarterConfigUtils.toBundle(config))).setup().get()
        // The map fragment's setup runs only after the enter animation finishes, so this call and
        // the idle that follows are needed before findFragmentByTag can find it.
        activity.onEnterAnimationComplete()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.findFragmentByTag("LocationMapFragment") as LocationMapFragment
        val map = GoogleMap()
        fragment.onMapReady(map)
        // The container is measured at 320 by 320 px so the fragment has a size to place points of
        // interest in.
        fragment.binding.mapContainer.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY))
        // The pin's lookup brings its address and the points of interest around it, drawn once laid out.
        fragment.setSelectedLocation(ZLatLng(12.9, 77.6))
        // The address arrives off the main thread, so the test waits until the live data is filled
        // before it idles and asserts.
        com.application.zomato.app.awaitMain { fragment.viewmodel.addressLiveData.value != null }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Home", fragment.viewmodel.addressLiveData.value?.displayTitle)
        // One map marker, one polygon and one point-of-interest marker are expected from the three
        // points in the response. "Mall" is expected as the selected name.
        assertEquals(listOf(1, 1, 1), listOf(map.markers.size, map.polygons.size, fragment.poiMarkers.size))
        assertEquals("Mall", fragment.viewmodel.selectedPoiName.value)
        assertEquals(View.VISIBLE, fragment.poiMarkers[0].view.visibility)
        assertEquals(true, activity.model.addressNetworkEvent.value?.isSuccess)
        // The app's move keeps the address.
        fragment.isMapMovedProgrammatically = true
        fragment.binding.pinInfoContainer.addView(View(activity))
        map.cameraMoveListener.onCameraMove()
        // Any camera move empties pinInfoContainer, whether or not the user made it.
        assertEquals(0, fragment.binding.pinInfoContainer.childCount)
        assertNotNull(fragment.viewmodel.addressLiveData.value)
        fragment.isMapMovedProgrammatically = false
        // With the flag cleared, the move counts as the user's: the activity records that the map
        // moved and the address is cleared.
        map.cameraMoveListener.onCameraMove()
        assertTrue(activity.getLocationViewModel().isMapMoved)
        assertNull(fragment.viewmodel.addressLiveData.value)
        server.shutdown()
    }

    @Test
    fun libraryStepsPassTheirResults() {
        val source = TaskCompletionSource<Any?>()
        // The successful task's result is expected to be passed on to the TaskCompletionSource.
        MultiCallbackAdapter(source, 0).then(Tasks.forResult("token"))
        assertEquals("token", source.task.result)
        val surface = DeferrableSurface()
        // getFuture calls the adapter at once, so surface.d is set as soon as getFuture returns.
        // Nothing completes it yet, so the future is still pending.
        val label = androidx.concurrent.futures.CallbackToFutureAdapter.getFuture(MultiCallbackAdapter(surface, 0))
        assertNotNull(surface.d)
        assertFalse(label.isDone)
    }
}
