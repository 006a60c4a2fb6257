/*
 * Robolectric tests for two user gestures: pulling the ZPL page to refresh after a failed first
 * load, and the user dragging the location map. The refresh test opens the page through a deep
 * link with a server set up by serveApi and waits on each state in turn. The map test builds the
 * location search activity from a starter config bundle and calls the camera-move handler
 * directly.
 */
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
        // The first load fails and shows the error overlay; the refresh loads the page, which lets the page be pulled.
        val server = com.application.zomato.app.serveApi("x", "{}")
        val fragment = com.application.zomato.app.openLink<FragmentActivity>("zomato://zpl").supportFragmentManager.fragments.single() as ZPLFragment
        // The condition given to awaitMain is the error overlay showing, and the loading view must
        // be hidden by then.
        com.application.zomato.app.awaitMain { fragment.overlay!!.visibility == View.VISIBLE }
        assertEquals(View.GONE, fragment.loadingView!!.visibility)
        // SwipeRefreshLayout keeps its listener private, so it is read by reflection and a refresh
        // fires without a gesture.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(fragment.swipeRefreshLayout) as SwipeRefreshLayout.OnRefreshListener
        listener.onRefresh()
        com.application.zomato.app.awaitMain { fragment.swipeRefreshLayout!!.isEnabled }
        // The server is shut down before the last check, and the layout must still be enabled
        // afterwards.
        server.shutdown()
        assertTrue(fragment.swipeRefreshLayout!!.isEnabled)
    }

    @Test
    fun userDragOfTheMapIsTrackedAndPutsTheSheetInItsFetchingState() {
        val config = LocationSearchActivityStarterConfig(LocationSearchSource.APP_HOME)
        val activity = Robolectric.buildActivity(LocationSearchActivity::class.java, Intent().putExtras(StarterConfigUtils.toBundle(config))).setup().get()
        activity.onEnterAnimationComplete()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.findFragmentByTag("LocationMapFragment") as LocationMapFragment
        // The event queue is cleared so only events from the two moves below are counted.
        Jumbo.queue.clear()
        // Reason 3 is expected to add no event.
        k0(fragment).onCameraMoveStarted(3)
        assertTrue(Jumbo.queue.isEmpty())
        // Reason 1 must add exactly one event with this name.
        k0(fragment).onCameraMoveStarted(1)
        assertEquals("LocationMapScreenPinMovedByUser", Jumbo.queue.single().eventName)
        val sheet = activity.getLocationViewModel()
        // The sheet is expected in its fetching state, with the loader on, the confirm button off
        // and the fetching title.
        assertEquals(true, sheet.loaderState.value)
        assertEquals(false, sheet.confirmButtonEnabled.value)
        assertEquals(activity.getString(R.string.fetching_pin_location), sheet.locationTitle.value)
        assertEquals(View.GONE, fragment.binding.addressView.visibility)
        // The address view hides and the camera is no longer treated as idle.
        assertFalse(fragment.isCameraIdle)
    }
}
