/*
 * Robolectric tests that reach WriteReviewActivity in two ways: an order_review deep link hosted
 * in FragmentHostActivity, and the restaurant search in ChooseRestaurantActivity. A MockWebServer,
 * registered through RetrofitHelper before any activity is built, answers by path and query
 * substrings and returns "{}" for anything else. Responses come back off the main thread, so
 * idleUntil polls the main looper until the lists have filled. Each test shuts its server down at
 * the end.
 */
package com.zomato.library.mediakit.reviews.writeReviewV2

import android.net.Uri
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.application.zomato.app.AppDeepLinks
import com.application.zomato.app.FragmentHostActivity
import com.application.zomato.app.ZomatoNetworkConfig
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.mediakit.reviews.writereview.WriteReviewActivity
import com.zomato.reviewsFeed.chooserestaurant.ChooseRestaurantActivity
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WriteReviewV2FragmentTest {

    /**
     * Checks the condition every 20 ms for up to 10 seconds and drains the main looper each round,
     * so results posted from network threads get delivered. On timeout it returns quietly, and the
     * assertion that follows reports the failure.
     */
    private fun idleUntil(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun orderItemOpensTheWriteReviewPageWhoseTappedTagsGoIntoTheReview() {
        val server = MockWebServer().apply {
            dispatcher = object : Dispatcher() {
                // The recorded path includes the query string, which is why the checks below can
                // match on parameters such as "order_id=5".
                override fun dispatch(request: RecordedRequest) = MockResponse().setBody(request.path!!.let { path ->
                    when {
                        // The first item's action names tab_id "delivery" and the second's data is
                        // empty. The test taps them by index, relying on this order.
                        path.contains("/reviews/order_items") && path.contains("order_id=5") -> """{"items":[
                            {"click_action":{"type":"crystal_delivery_rating","data":{"tab_id":"delivery"}}},
                            {"click_action":{"type":"crystal_delivery_rating","data":{}}}]}"""
                        path.contains("/reviews/tags") && path.contains("res_id=7") -> """{"tags":[{"id":"1","text":"Tasty"},{"id":"2","text":"Hot"}]}"""
                        else -> "{}"
                    }
                })
            }
            start()
        }
        // Must run before any activity is built, so their requests go to the mock server's base
        // URL.
        RetrofitHelper.register(ZomatoNetworkConfig(server.url("/").toString()))
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The link carries order_id=5 and res_id=7, which the dispatcher needs to serve items and
        // tags, and res_name=Cafe, which the review page shows later.
        val link = AppDeepLinks.intent(from, Uri.parse("zomato://order_review?order_id=5&res_id=7&res_name=Cafe"))
        val host = Robolectric.buildActivity(FragmentHostActivity::class.java, link).setup().get()
        host.supportFragmentManager.executePendingTransactions()
        // single() also asserts that the host holds exactly one fragment.
        val items = (host.supportFragmentManager.fragments.single() as WriteReviewV2Fragment).itemsView!!
        idleUntil { items.childCount == 2 }
        // An item whose rating action names no tab is ignored.
        items.getChildAt(1).performClick()
        // A null result shows that clicking the item without a tab started no activity.
        assertNull(shadowOf(host).nextStartedActivity)
        items.getChildAt(0).performClick()
        val write = shadowOf(host).nextStartedActivity
        assertEquals(WriteReviewActivity::class.java.name, write.component!!.className)

        // The review page is built from the captured intent, so it keeps res_id=7 and its tags
        // request matches the dispatcher.
        val review = Robolectric.buildActivity(WriteReviewActivity::class.java, write).setup().get()
        val binding = review.fragment.binding!!
        val tags = binding.tags!!
        idleUntil { tags.childCount == 2 }
        tags.getChildAt(0).performClick()
        tags.getChildAt(1).performClick()
        // Tapping both tags in order writes their texts into the box, separated by a space:
        // "Tasty" then "Hot" gives "Tasty Hot".
        assertEquals("Tasty Hot", binding.reviewBox!!.text.toString())
        assertEquals("Cafe", review.restaurantName)
        server.shutdown()
    }

    @Test
    fun aTypedSearchListsRestaurantsAndATappedOneOpensItsReviewPage() {
        val server = MockWebServer().apply {
            dispatcher = object : Dispatcher() {
                // Only a search path whose query contains "q=caf" gets the two results. Any other
                // request gets "{}".
                override fun dispatch(request: RecordedRequest) = MockResponse().setBody(
                    if (request.path!!.contains("/reviews/search_restaurants") && request.path!!.contains("q=caf")) """{"results":[{"res_id":"3","name":"Cafe"},{"res_id":"9","name":"Cafeteria"}]}""" else "{}")
            }
            start()
        }
        RetrofitHelper.register(ZomatoNetworkConfig(server.url("/").toString()))
        val choose = Robolectric.buildActivity(ChooseRestaurantActivity::class.java).setup().get()
        // The search field is found as the first child of the results list's parent, so this
        // breaks if the layout order changes.
        val input = (choose.resultsView.parent as android.view.ViewGroup).getChildAt(0) as android.widget.EditText
        input.setText("caf")
        // The loading flag and progress bar switch on as soon as the text is set, before any
        // response arrives.
        assertEquals(true, choose.searchLoading.value)
        assertEquals(android.view.View.VISIBLE, choose.binding.revamp1ProgressBar.visibility)
        idleUntil { choose.resultsView.childCount == 2 }
        assertEquals(false, choose.searchLoading.value)
        assertEquals(android.view.View.GONE, choose.binding.revamp1ProgressBar.visibility)
        // Row 1 is "Cafeteria" with res_id "9". The assertions below show both values reach the
        // review intent as string extras.
        choose.resultsView.getChildAt(1).performClick()
        val write = shadowOf(choose).nextStartedActivity
        assertEquals(WriteReviewActivity::class.java.name, write.component!!.className)
        assertEquals("9", write.getStringExtra("res_id"))
        assertEquals("Cafeteria", write.getStringExtra("res_name"))
        server.shutdown()
    }
}
