package androidx.camera.core

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.application.zomato.R
import com.application.zomato.zpl.ZPLFragment
import com.library.zomato.jumbo2.Jumbo
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.locationkit.utils.LocationSearchSource
import com.zomato.android.locationkit.utils.StarterConfigUtils
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.library.locations.search.ui.LocationSearchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class K0Test {

    @Test
    fun pullingTheZplPageDownFetchesItAgain() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ZPLFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(fragment.swipeRefreshLayout) as SwipeRefreshLayout.OnRefreshListener
        listener.onRefresh()
        assertEquals(true, fragment.viewModel!!.landingPageLoading.value)
    }

    @Test
    fun userDragOfTheMapIsTrackedAndPutsTheSheetInItsFetchingState() {
        val config = LocationSearchActivityStarterConfig(LocationSearchSource.APP_HOME)
        val activity = Robolectric.buildActivity(LocationSearchActivity::class.java, Intent().putExtras(StarterConfigUtils.toBundle(config))).setup().get()
        activity.onEnterAnimationComplete()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.findFragmentByTag("LocationMapFragment") as LocationMapFragment
        Jumbo.queue.clear()
        k0(fragment).onCameraMoveStarted(3)
        assertTrue(Jumbo.queue.isEmpty())
        k0(fragment).onCameraMoveStarted(1)
        assertEquals("LocationMapScreenPinMovedByUser", Jumbo.queue.single().eventName)
        val sheet = activity.getLocationViewModel()
        assertEquals(true, sheet.loaderState.value)
        assertEquals(false, sheet.confirmButtonEnabled.value)
        assertEquals(activity.getString(R.string.fetching_pin_location), sheet.locationTitle.value)
        assertEquals(View.GONE, fragment.binding.addressView.visibility)
        assertFalse(fragment.isCameraIdle)
    }
}
