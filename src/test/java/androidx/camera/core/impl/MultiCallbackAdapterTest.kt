package androidx.camera.core.impl

import android.content.Intent
import android.os.Looper
import android.view.View
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.zomato.android.locationkit.data.ZomatoLocation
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
        val config = LocationSearchActivityStarterConfig(LocationSearchSource.APP_HOME)
        val activity = Robolectric.buildActivity(LocationSearchActivity::class.java, Intent().putExtras(StarterConfigUtils.toBundle(config))).setup().get()
        activity.onEnterAnimationComplete()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.findFragmentByTag("LocationMapFragment") as LocationMapFragment
        val map = GoogleMap()
        fragment.onMapReady(map)
        fragment.binding.mapContainer.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY))
        // The app's move before the pin's first lookup: the sheet is not told and the address stays.
        fragment.isMapMovedProgrammatically = true
        fragment.viewmodel.addressLiveData.value = ZomatoLocation()
        fragment.binding.pinInfoContainer.addView(View(activity))
        map.cameraMoveListener.onCameraMove()
        assertFalse(activity.getLocationViewModel().isMapMoved)
        assertEquals(0, fragment.binding.pinInfoContainer.childCount)
        assertNotNull(fragment.viewmodel.addressLiveData.value)

        fragment.setSelectedLocation(ZLatLng(12.9, 77.6))
        fragment.isMapMovedProgrammatically = false
        map.cameraMoveListener.onCameraMove()
        assertTrue(activity.getLocationViewModel().isMapMoved)
        assertNull(fragment.viewmodel.addressLiveData.value)
    }

    @Test
    fun libraryStepsPassTheirResults() {
        val source = TaskCompletionSource<Any?>()
        MultiCallbackAdapter(source, 0).then(Tasks.forResult("token"))
        assertEquals("token", source.task.result)
        val surface = DeferrableSurface()
        val label = androidx.concurrent.futures.CallbackToFutureAdapter.getFuture(MultiCallbackAdapter(surface, 0))
        assertNotNull(surface.d)
        assertFalse(label.isDone)
    }
}
