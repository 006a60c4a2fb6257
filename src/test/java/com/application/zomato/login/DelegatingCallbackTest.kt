package com.application.zomato.login

import android.app.Activity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.calvizo.calvizoCommonsKit.base.gms.TouchableWrapper
import com.calvizo.calvizoCommonsKit.databinding.CrystalTopFragmentBinding
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.CrystalTopFragmentV2
import com.zomato.reviewsFeed.feed.ui.fragment.BaseApiFragment
import com.application.zomato.tabbed.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowViewGroup

@RunWith(RobolectricTestRunner::class)
class DelegatingCallbackTest {

    class FeedFragment : BaseApiFragment<String>() {
        var fetches = 0
        override fun fetchData() { fetches++ }
        override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View = View(inflater.context)
    }

    private fun host() = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

    @Test
    fun loginCallbackClosesTheLoginScreenWithOk() {
        val activity = Robolectric.buildActivity(ZomatoActivity::class.java).setup().get()
        activity.loginCallback.call()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun mapTouchHoldsTheScrollingContainerUntilRelease() {
        val activity = host()
        val fragment = CrystalTopFragmentV2()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val binding = fragment.getBinding() as CrystalTopFragmentBinding
        val wrapper = binding.mapContainer.getChildAt(0) as TouchableWrapper
        val shadow = Shadow.extract<ShadowViewGroup>(binding.container)
        wrapper.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        assertTrue(shadow.disallowInterceptTouchEvent)
        wrapper.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0))
        assertFalse(shadow.disallowInterceptTouchEvent)
    }

    @Test
    fun pullingDownRefreshesTheFeed() {
        val activity = host()
        val fragment = FeedFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val layout = fragment.swipeRefreshLayout!!
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(layout) as SwipeRefreshLayout.OnRefreshListener
        listener.onRefresh()
        assertTrue(layout.isRefreshing)
        assertEquals(1, fragment.fetches)
    }
}
