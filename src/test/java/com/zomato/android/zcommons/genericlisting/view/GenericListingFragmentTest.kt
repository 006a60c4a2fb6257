/*
 * Checks GenericListingFragment against pages served by serveApi. The fragment reads its URL and
 * post params from its arguments, loads the page, and shows the header, rows, error overlay and
 * actions it is sent. awaitHeader is the sync point: it pumps the main looper until the header
 * title arrives. The second test follows one flow across two pages, where each button tap starts a
 * new request to the same server.
 */
package com.zomato.android.zcommons.genericlisting.view

import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.action.ToastActionData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class GenericListingFragmentTest {

    /**
     * Polls every 20 ms for up to 10 seconds, draining the main looper each time, then asserts so
     * that a timeout fails with the title actually seen.
     */
    private fun awaitHeader(fragment: GenericListingFragment, title: String) {
        val until = System.currentTimeMillis() + 10_000
        while (fragment.headerData?.title != title && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(title, fragment.headerData?.title)
    }

    @Test
    fun aFailedLoadShowsTheOverlayWhoseRetryLoadsThePage() {
        // The first reply, failed, is expected to make the first load fail; the retry gets the
        // page JSON.
        val server = com.application.zomato.app.serveApi("failed", """{"header":{"title":"Offers"}}""")
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = GenericListingFragment().apply { arguments = Bundle().apply { putString(GenericListingFragment.ARG_URL, "listing") } }
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        com.application.zomato.app.awaitMain { fragment.overlay!!.visibility == android.view.View.VISIBLE }
        assertEquals(android.view.View.VISIBLE, fragment.overlay!!.visibility)
        // The overlay's refresh callback must load the same URL again, and success hides the
        // overlay.
        fragment.overlay!!.overlayClickInterface!!.onRefreshClicked()
        awaitHeader(fragment, "Offers")
        assertEquals(android.view.View.GONE, fragment.overlay!!.visibility)
        server.shutdown()
    }

    @Test
    fun listingLoadsItsPageThroughItsViewModelAndRoutesActions() {
        // The first page has rows, which show, and a blocker, whose action (a link) runs.
        val server = com.application.zomato.app.serveApi("""{"header":{"title":"Offers"},"results":[{"type":"image_text_snippet_type_17","snippetData":{"title":{"text":"Flat 20% off"}}},{"type":"image_text_snippet_type_17","snippetData":{"title":{"text":"Free dessert"}}}],""" +
            """"blocker_items":[{"config":{"type":"click_action"},"data":{"type":"deeplink","data":"zomato://offer"}}],"bottom_button":{"clickAction":{"type":"open_generic_listing","data":{"page_id":"42"}}}}""",
            """{"header":{"title":"Page 42"},"bottom_button":{"text":"Done","clickAction":{"type":"dismiss_page"}}}""")
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = GenericListingFragment().apply {
            arguments = Bundle().apply {
                putString(GenericListingFragment.ARG_URL, "listing")
                // Post params end up as query parameters on the request path, ahead of lang and
                // app_version.
                putString(GenericListingFragment.ARG_POST_PARAMS, "tab=offers")
            }
        }
        // commitNow attaches the fragment synchronously, so its load has started before
        // awaitHeader polls.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment, "listing").commitNow()

        awaitHeader(fragment, "Offers")
        // takeRequest waits one second; the header has already shown, so the request has been
        // made.
        assertEquals("/listing?tab=offers&lang=en&app_version=5.1.7", server.takeRequest(1, TimeUnit.SECONDS)!!.path)
        com.application.zomato.app.assertShows(fragment.requireView(), "Flat 20% off", "Free dessert")
        // The click_action blocker runs its deeplink as soon as the page loads, without any tap.
        assertEquals("zomato://offer", shadowOf(host).nextStartedActivity.dataString)

        // The served listing action opens that page in place; a toast action shows its title; its bottom button (dismiss_page) closes the page.
        fragment.bottomButton!!.performClick()
        awaitHeader(fragment, "Page 42")
        assertEquals("/listing?tab=offers&page_id=42&lang=en&app_version=5.1.7", server.takeRequest(1, TimeUnit.SECONDS)!!.path)
        // The toast text comes from the ToastActionData alone.
        fragment.actionHandler!!.handleClickAction(ActionItemData(actionData = ToastActionData(TextData("Saved"))))
        assertEquals("Saved", ShadowToast.getTextOfLatestToast())
        // After the reload, the bottom button carries dismiss_page, and clicking it finishes the
        // host activity.
        fragment.bottomButton!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(host.isFinishing)
        server.shutdown()
    }
}
