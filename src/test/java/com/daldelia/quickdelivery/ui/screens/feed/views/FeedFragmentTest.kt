/*
 * Checks the feed screen's error-and-retry path and its row actions. The mock server fails the
 * first feed call with a 500 and serves four rows on the second. The test waits on the feed view
 * model's overlay LiveData for the error state, runs the overlay's retry listener, and then lays
 * out the list. It taps each row and compares the started deeplinks, the tracked event names and
 * the product handed to the variant picker's view model.
 */
package com.daldelia.quickdelivery.ui.screens.feed.views

import android.os.Looper
import android.view.View
import com.application.zomato.app.ZomatoNetworkConfig
import com.calvizo.calvizoCommonsKit.ui.snippets.typecategorygrid.TypeCategoryGridSnippet
import com.calvizo.calvizoCommonsKit.ui.snippets.typeproductcard.TypeBaseProductCardView
import com.calvizo.calvizoCommonsKit.ui.snippets.typesuggestedkeywords.TypeSuggestedKeywordsSnippet
import com.daldelia.quickdelivery.ui.screens.pdp.VariantViewModel
import com.library.zomato.ordering.analytics.OrderingTracker
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.atom.ZButton
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FeedFragmentTest {

    /**
     * Polls the condition and drains the main looper every 20 ms, for at most 10 seconds. It does
     * not fail by itself on timeout, so the next assertion is what catches a stall.
     */
    private fun idleUntil(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun feedLoadsItsRowsRetriesAfterAFailureAndItsRowsRunTheirActions() {
        val server = MockWebServer()
        // Responses are served in order, so the first feed load gets the 500 and the retry gets
        // the page.
        server.enqueue(MockResponse().setResponseCode(500))
        server.enqueue(MockResponse().setBody("""{"results":[{"category_grid":{"title":"Fruits","click_action":{"type":"deeplink","data":"app://fruits"}}},
            {"product_card":{"id":"p1","variants_action":{"type":"deeplink","data":"app://variants"}}},
            {"suggested_keyword":{"text":"milk","click_action":{"type":"deeplink","data":"app://milk"}}},{"promo_card":{"button":{"text":"Offer","clickAction":{"type":"promo"}}}}]}"""))
        server.start()
        RetrofitHelper.register(ZomatoNetworkConfig(server.url("/").toString()))
        // Cleared so the event list asserted below holds only the two events this test causes.
        OrderingTracker.events.clear()
        val activity = Robolectric.buildActivity(FeedActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.fragments.single() as FeedFragment
        val vm = fragment.getViewModel()

        // The failed load shows the error view; its retry loads the feed again.
        idleUntil { vm.overlayLD.value?.overlayType == 1 }
        assertEquals(View.VISIBLE, fragment.overlay!!.visibility)
        // Runs the retry listener carried in the overlay state, which sends the second request.
        vm.overlayLD.value!!.ncvRefreshClickListener!!.onClick(fragment.overlay!!)
        idleUntil { vm.universalListUpdateEvent.value != null }
        assertEquals(View.GONE, fragment.overlay!!.visibility)
        val list = fragment.listBinding!!.recyclerView
        // Robolectric does not lay views out on its own. An exact 1080 by 5000 pass makes the list
        // create its four row views.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 5000)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        // The four served entries map one to one, in order, to rows of these classes; the
        // promo_card becomes a plain ZButton.
        assertEquals(listOf(TypeCategoryGridSnippet::class.java, TypeBaseProductCardView::class.java, TypeSuggestedKeywordsSnippet::class.java, ZButton::class.java), rows.map { it.javaClass })

        // Each row's tap runs its action; notify-me and the promo are tracked; the variant's product goes to the picker.
        rows[0].performClick()
        (rows[1] as TypeBaseProductCardView).variantButton.performClick()
        (rows[1] as TypeBaseProductCardView).notifyMeButton.performClick()
        rows[2].performClick()
        rows[3].performClick()
        // The queue is drained until it returns null. Robolectric returns the latest launch first,
        // so the order is the reverse of the taps, and the notify-me and promo taps start nothing.
        val opened = generateSequence { shadowOf(activity).nextStartedActivity }.map { it.data.toString() }.toList()
        assertEquals(listOf("app://milk", "app://variants", "app://fruits"), opened)
        // Only the notify-me and promo taps are tracked, in tap order.
        assertEquals(listOf("qd_notify_me", "qd_promo_card_tap"), OrderingTracker.events.map { it.first })
        // The variant tap puts the card's product into a VariantViewModel scoped to the fragment,
        // and its id matches the served p1.
        assertEquals("p1", androidx.lifecycle.ViewModelProvider(fragment)[VariantViewModel::class.java].product.value!!.id)
        server.shutdown()
    }
}
