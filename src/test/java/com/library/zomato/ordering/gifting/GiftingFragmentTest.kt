/*
 * Drives the gifting page end to end under Robolectric: a gifting deep link goes through
 * DeepLinkRouter, the router starts FragmentHostActivity, and the GiftingFragment hosted there
 * fetches its page from a MockWebServer. The server answers requests strictly in the order its
 * five responses are queued: a full page, a 500, two dropped connections, then an empty page. The
 * test checks the first render, then clicks the bottom button and the overlay's retry so that each
 * later click uses up the next queued response. Adding, removing or reordering a step therefore
 * shifts which answer each later step gets.
 */
package com.library.zomato.ordering.gifting

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import com.application.zomato.app.FragmentHostActivity
import com.application.zomato.app.ZomatoNetworkConfig
import com.application.zomato.routers.DeepLinkRouter
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.lib.snippets.SnippetConfigSeparatorType
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.SocketPolicy
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class GiftingFragmentTest {

    /**
     * Sleeps 20 ms and then drains the main looper on each pass, so network work on other threads
     * can finish and the callbacks it posts to the main thread can run. It stops once done() holds
     * or after 10 s, and the final assertTrue turns a timeout into a test failure instead of
     * letting the test go on with stale state.
     */
    private fun idleUntil(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(done())
    }

    @Test
    fun giftingLinkOpensThePageThatLoadsFromTheServerAndRetries() {
        val server = MockWebServer()
        // Of the three items, the second has shouldHide set and the third has no separator, so
        // only the first item's "line" separator becomes a row. postbackParams "p2" is what the
        // bottom button sends back on its next request.
        server.enqueue(MockResponse().setBody(
            """{"titleSnippet":"Gifts","items":[{"type":"title_rv","snippetData":{"titleData":{"text":"Chocolates"}},"snippetConfig":{"topSeparator":{"snippetConfigSeparatorType":{"type":"line"}}}},""" +
                """{"type":"empty_snippet","snippetConfig":{"shouldHide":true,"topSeparator":{"snippetConfigSeparatorType":{}}}},""" +
                """{"type":"title_rv","snippetData":{"titleData":{"text":"Flowers"}}}],"bottomButton":{"text":"More"},"postbackParams":"p2"}"""
        ))
        // Used by the first button click, which shows the "Server Error" toast.
        server.enqueue(MockResponse().setResponseCode(500))
        // The first dropped connection brings up the error overlay; the second is used by the
        // retry made while the device is offline.
        repeat(2) { server.enqueue(MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START)) }
        // The last answer has no items, so after the final retry the adapter ends up empty.
        server.enqueue(MockResponse().setBody("{}"))
        server.start()
        // This has to run before the page opens, or its first request would not reach the mock
        // server.
        RetrofitHelper.register(ZomatoNetworkConfig(server.url("/").toString()))

        val router = Robolectric.buildActivity(DeepLinkRouter::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("zomato://gifting"))).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The host is built from the intent the router started, so the deep link's own routing is
        // what gets tested.
        val host = Robolectric.buildActivity(FragmentHostActivity::class.java, shadowOf(router).nextStartedActivity).setup().get()
        val page = host.supportFragmentManager.findFragmentByTag(GiftingFragment::class.java.name) as GiftingFragment

        // The page's rows: the title, then each shown item (after its separator); the bottom button shows its text.
        idleUntil { page.viewModel.rvItemsLiveData.value != null }
        val rows = page.adapter!!.items
        // single throws when there is no match or more than one, so this also checks that the
        // hidden item added no separator row.
        assertEquals("line", (rows.single { it is SnippetConfigSeparatorType } as SnippetConfigSeparatorType).type)
        com.application.zomato.app.assertShows(page.requireView(), "Gifts", "Chocolates", "Flowers")
        val grid = (page.requireView() as android.view.ViewGroup).getChildAt(0) as androidx.recyclerview.widget.RecyclerView
        // The grid's item provider returns the adapter's own first row object; a provider over a
        // fresh, unattached fragment returns null for the same position.
        assertSame(rows[0], (grid.layoutManager as SpanLayoutConfigGridLayoutManager).itemProvider.getItemAtPosition(0))
        assertNull(GiftingItemProvider(GiftingFragment()).getItemAtPosition(0))
        assertEquals(View.GONE, page.shimmerView.visibility)
        assertEquals("More", (page.bottomButtonView as android.widget.TextView).text.toString())
        // takeRequest returns null after 1 s without a request, and the !! then fails the test.
        assertEquals("/gifting/page?lang=en&app_version=5.1.7", server.takeRequest(1, TimeUnit.SECONDS)!!.path)

        // The button without an action asks again with the page's postback params (the shimmer shows while it loads); a server error is a toast.
        page.bottomButtonView!!.performClick()
        // Checked right after the click, before the 500 comes back.
        assertEquals(View.VISIBLE, page.shimmerView.visibility)
        idleUntil { ShadowToast.getTextOfLatestToast() == "Server Error" }
        assertEquals("/gifting/page?postback_params=p2&lang=en&app_version=5.1.7", server.takeRequest(1, TimeUnit.SECONDS)!!.path)

        // A failed connection shows the error overlay, whose retry fetches the page again (offline, the offline retry).
        page.bottomButtonView!!.performClick()
        idleUntil { page.parentOverlay.visibility == View.VISIBLE }
        assertTrue(page.parentOverlay.item!!.ncvRefreshClickListener is ConnectedRetryClickListener)
        // With no active network the app treats the device as offline, so this retry swaps the
        // overlay's listener for OfflineRetryClickListener. The request still reaches the server
        // and uses the second dropped connection.
        shadowOf(page.requireContext().applicationContext.getSystemService(android.net.ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        page.parentOverlay.retryView.performClick()
        idleUntil { page.parentOverlay.item?.ncvRefreshClickListener is OfflineRetryClickListener }
        page.parentOverlay.retryView.performClick()
        idleUntil { page.parentOverlay.visibility == View.GONE && page.adapter!!.items.isEmpty() }
        // Five requests match the five queued responses, one each.
        assertEquals(5, server.requestCount)
        server.shutdown()
    }
}
