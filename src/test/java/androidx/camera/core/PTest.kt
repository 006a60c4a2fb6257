/*
 * Runs two Robolectric checks. The first hands CameraX an executor that only records tasks, then
 * verifies that the future built from p stays pending until the single queued task is run by hand.
 * The second calls onMapReady on a map fragment and then fires the map's camera-idle listener. It
 * checks how the info window anchor of the fragment's marker moves as the projected marker
 * position changes.
 */
package androidx.camera.core

import android.location.Location
import android.view.View
import androidx.concurrent.futures.CallbackToFutureAdapter
import org.robolectric.RuntimeEnvironment
import com.calvizo.calvizoCommonsKit.base.gms.CrystalMapFragment
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PTest {

    @Test
    fun cameraXSetupRunsOnItsExecutor() {
        val ran = ArrayList<Runnable>()
        // The executor only records tasks, so nothing CameraX submits runs until the test calls
        // it.
        val cameraX = CameraX { ran.add(it) }
        val future = CallbackToFutureAdapter.getFuture(p(cameraX, RuntimeEnvironment.getApplication()))
        assertTrue(future.toString().contains("CameraX initInternal"))
        // Still pending because the recorded task has not run; single() below also fails if zero
        // or several tasks were queued.
        assertEquals(false, future.isDone)
        ran.single().run()
        assertTrue(future.isDone)
    }

    @Test
    fun infoWindowAnchorFollowsTheMarkerOnScreen() {
        val context = RuntimeEnvironment.getApplication()
        val fragment = CrystalMapFragment().apply {
            currentLocation = Location("gps")
            locationMarker = Marker().apply { position = LatLng(12.9, 77.6) }
            markerIconView = View(context).apply { layout(0, 0, 100, 100) }
            infoWindowView = View(context).apply { layout(0, 0, 240, 100) }
            infoWindowTopLimit = 100f
            infoWindowMarker = Marker()
        }
        val map = GoogleMap()
        fragment.onMapReady(map)
        // Left of the frame limit and above the top limit: one past each offset (1.0 and 1.0).
        map.cameraIdleListener.onCameraIdle()
        assertEquals(2f, fragment.infoWindowMarker!!.anchorU)
        assertEquals(2f, fragment.infoWindowMarker!!.anchorV)
        assertTrue(fragment.infoWindowMarker!!.isInfoWindowShown)
        // Far right and low on screen: the horizontal anchor flips, the vertical one drops to 0.
        map.projection.offsetX = 10000
        map.projection.offsetY = 10000
        map.cameraIdleListener.onCameraIdle()
        // This reads the fragment's own field rather than the marker, so it checks the stored
        // anchor value.
        assertEquals(-1f, fragment.infoWindowAnchorU)
        assertEquals(0f, fragment.infoWindowMarker!!.anchorV)
    }
}
