/*
 * Checks two chains in which one component hands work to another. A touch on the map wrapper in
 * CrystalTopFragmentV2 stops the outer container from intercepting until release. The review
 * screen's nested fragments (feed, display, list) load reviews from a MockWebServer and reload on
 * pull-down and on sort. The server's dispatcher counts review loads, so its reply changes with
 * each request, letting the test trace a first load, a refresh, an empty result and then a feed
 * post's action call.
 */
package com.application.zomato.login

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.calvizo.calvizoCommonsKit.base.gms.TouchableWrapper
import com.calvizo.calvizoCommonsKit.databinding.CrystalTopFragmentBinding
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.CrystalTopFragmentV2
import com.zomato.reviewsFeed.ReviewActivity
import com.zomato.reviewsFeed.feed.ui.fragment.BaseFeedPostFragment
import com.zomato.reviewsFeed.reviewv2.views.ReviewDisplayFragment
import com.zomato.reviewsFeed.reviewv2.views.ReviewListFragment
import com.application.zomato.tabbed.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowViewGroup

@RunWith(RobolectricTestRunner::class)
class DelegatingCallbackTest {

    private fun host() = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

    @Test
    fun mapTouchHoldsTheScrollingContainerUntilRelease() {
        val activity = host()
        val fragment = CrystalTopFragmentV2()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val binding = fragment.getBinding() as CrystalTopFragmentBinding
        val wrapper = binding.mapContainer.getChildAt(0) as TouchableWrapper
        // ShadowViewGroup records the last requestDisallowInterceptTouchEvent value, which is read
        // back through disallowInterceptTouchEvent.
        val shadow = Shadow.extract<ShadowViewGroup>(binding.container)
        wrapper.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        assertTrue(shadow.disallowInterceptTouchEvent)
        wrapper.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0))
        assertFalse(shadow.disallowInterceptTouchEvent)
    }

    @Test
    fun theReviewPageLoadsItsReviewsAndPullingDownOrSortingLoadsThemAgain() {
        val server = okhttp3.mockwebserver.MockWebServer()
        var loads = 0
        server.dispatcher = object : okhttp3.mockwebserver.Dispatcher() {
            // Feed posts get a tappable post only once loads exceeds 2, other paths get "{}", and
            // review list requests get reviews while loads++ < 2. Traced: loads 0 and 1 serve
            // reviews; the third request sees 2, fails the test, still bumps loads to 3 and gets
            // "{}".
            override fun dispatch(request: okhttp3.mockwebserver.RecordedRequest) = okhttp3.mockwebserver.MockResponse().setBody(
                if (request.path!!.startsWith("/feed/posts") && loads > 2) """{"results":[{"type":"feed_snippet_type_4_vh","snippetData":{"clickAction":{"type":"api_call_on_tap","data":{"url":"feed/like"}}}}]}"""
                else if (!request.path!!.startsWith("/reviews/list?res_id=7")) "{}" else if (loads++ < 2) """{"reviews":[{"postId":"p1","text":"Great biryani"},{"postId":"p2","text":"Slow service"}],"button":{"text":"All reviews"},"filters":[{"text":"Newest"}]}""" else "{}")
        }
        server.start()
        // Retrofit calls are pointed at the mock server's root URL.
        com.zomato.commons.network.retrofit.RetrofitHelper.register(com.application.zomato.app.ZomatoNetworkConfig(server.url("/").toString()))
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), ReviewActivity::class.java).putExtra("res_id", "7")
        val activity = Robolectric.buildActivity(ReviewActivity::class.java, intent).setup().get()
        val feed = activity.supportFragmentManager.fragments[0] as BaseFeedPostFragment
        val display = feed.childFragmentManager.fragments[0] as ReviewDisplayFragment
        val list = display.childFragmentManager.fragments[0] as ReviewListFragment
        // Polls for up to five seconds while the list shows refreshing. The real sleeps give the
        // server wall-clock time, and each idle runs the work posted to the main looper.
        fun loaded() {
            val until = System.currentTimeMillis() + 5000
            while (list.isRefreshing && System.currentTimeMillis() < until) { Thread.sleep(20); ShadowLooper.idleMainLooper() }
        }
        loaded()
        // The rows fill the list and join the feed; the review page shows their button.
        com.application.zomato.app.assertShows(list.requireView(), "Great biryani", "Slow service")
        com.application.zomato.app.assertShows(feed.recyclerView(), "Great biryani", "Slow service")
        assertEquals("All reviews", activity.reviewsButton.text.toString())
        ShadowLooper.idleMainLooper()
        assertEquals(View.GONE, activity.findViewById<View>(com.application.zomato.R.id.res_shimmer_layout).visibility)
        // Over them, the served filter pills; the no-reviews page hides.
        assertEquals(1, display.horizontalPillView!!.adapter!!.itemCount)
        assertEquals(View.VISIBLE, display.horizontalPillView!!.visibility)
        assertEquals(View.GONE, display.noContentView!!.visibility)
        val layout = list.swipeRefreshLayout!!
        // SwipeRefreshLayout keeps its listener in the private field mListener with no getter, so
        // reflection fetches it and onRefresh stands in for a pull-down gesture.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(layout) as SwipeRefreshLayout.OnRefreshListener
        listener.onRefresh()
        assertTrue(layout.isRefreshing)
        // The second review request is served with loads at 1 and returns the two reviews again.
        // The tap that follows on the display's second child sorts, and that third request finds
        // loads at 2 and gets the empty body.
        loaded()
        (display.requireView() as ViewGroup).getChildAt(1).performClick()
        assertTrue(layout.isRefreshing)
        loaded()
        assertFalse(layout.isRefreshing)
        // No reviews: the no-reviews page, with no header, footer or pills.
        assertEquals(View.VISIBLE, display.noContentView!!.visibility)
        assertEquals(listOf(View.GONE, View.GONE, 0), listOf(display.headerView!!.visibility, display.footerView!!.visibility, display.horizontalPillView!!.adapter!!.itemCount))
        // Three review list requests in all: the first load, the refresh and the sort.
        assertEquals(3, loads)
        // A post's action call that went through reaches the feed's state (MultiTargetObserver 3).
        val until = System.currentTimeMillis() + 5000
        while (feed.adapter().itemCount == 0 && System.currentTimeMillis() < until) { Thread.sleep(20); ShadowLooper.idleMainLooper() }
        // A RecyclerView creates child views only once it has been measured and laid out, so this
        // gives it a 1080x1920 frame before the first post is tapped.
        feed.recyclerView().run { measure(0, 0); layout(0, 0, 1080, 1920); getChildAt(0).performClick() }
        while (feed.viewModel.feedActionPayload.value == null && System.currentTimeMillis() < until) { Thread.sleep(20); ShadowLooper.idleMainLooper() }
        assertTrue(feed.viewModel.feedActionPayload.value != null)
        server.shutdown()
    }
}
