/*
 * Opens several ordering pages through the app's deep-link router and checks what each one loads
 * and what a tap on it does. The open helper launches DeepLinkRouter with a link in the app's
 * scheme, builds the activity the router started, and returns the single hosted fragment or else
 * the activity itself. The bodies passed to serveApi are what the pages load, and the recorded
 * requests returned by it are read to check paths. Each tap is checked through the next started
 * activity, a tracked event or the result the activity closes with.
 */
package com.library.zomato.ordering

import com.application.zomato.app.assertShows
import com.application.zomato.app.awaitMain
import com.application.zomato.app.serveApi
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.application.zomato.routers.DeepLinkRouter
import com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet
import com.library.zomato.ordering.dine.commons.snippets.paymentPendingSnippet.ZDinePaymentPendingSnippet
import com.library.zomato.ordering.dine.tableReview.view.DineTableReviewFragment
import com.library.zomato.ordering.newpromos.view.PromoActivity
import com.library.zomato.ordering.order.history.OrderHistoryFragment
import com.library.zomato.ordering.smartmenu.SmartMenuFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OrderingPagesTest {

    /**
     * Runs everything queued on the paused main looper.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Opens the app at zomato://[host]: the page the router opens (the hosted fragment, or the activity). */
    @Suppress("UNCHECKED_CAST")
    private fun <T> open(host: String): T {
        // The router only starts another activity, and Robolectric records that intent instead of
        // launching it, so the following lines build the page by hand.
        val router = Robolectric.buildActivity(DeepLinkRouter::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("zomato://$host"))).setup().get()
        idle()
        val next = shadowOf(router).nextStartedActivity
        // The page class is loaded by name from the recorded intent's component, so whatever page
        // the router picks can be built. That class name is what the unchecked cast relies on.
        val page = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
        idle()
        // A page that hosts exactly one fragment returns that fragment. With no fragments or
        // several, the activity itself is returned. The caller's T decides the final cast, which
        // throws on a mismatch, as does a page that is not a FragmentActivity.
        return ((page as FragmentActivity).supportFragmentManager.fragments.singleOrNull() ?: page) as T
    }

    @Test
    fun linkedPagesRunTheirJobs() {
        // The table review loads its tabs, then each tab its rows; the bill's pending-payment row pays through the page.
        val server = serveApi("""{"page":{"updateTabDataList":true,"tabDataList":["Bill"]},"loadingTitle":{"text":"Checking the bill"}}""",
            """[{"type":"dine_payment_pending_snippet","snippetData":{"buttonData":{"text":"Pay","clickAction":{"type":"deeplink","data":"zomato://pay"}}}}]""")
        val review = open<DineTableReviewFragment>("dine_table_review")
        // Waits until the first tab's page has bound its one served row.
        awaitMain { review.pagerAdapter!!.fragmentMap[0]?.rv?.adapter?.itemCount == 1 }
        assertEquals("Checking the bill", review.viewModel!!.loadingTextsLD.value!!.first!!.text)
        // The first request loads the page, and the second, the Bill tab's rows, carries the tab
        // name in its query.
        assertTrue(server.run { takeRequest(); takeRequest().path!! }.startsWith("/dine/table_review/tab?tab=Bill&"))
        val rv = review.pagerAdapter!!.fragmentMap[0]!!.rv!!
        // measure(0, 0) leaves both directions unspecified, and the layout then gives the list
        // room for its row.
        rv.measure(0, 0); rv.layout(0, 0, 100, 1000)
        (rv.getChildAt(0) as ZDinePaymentPendingSnippet).performClick()
        assertEquals("zomato://pay", shadowOf(review.requireActivity()).nextStartedActivity.dataString)

        // The tip sheet's failed payment shows its cover.
        val tips = open<TipsCartBottomSheet>("tips")
        // Setting failure data on the sheet's LiveData is enough to show the failure cover.
        tips.paymentFailureLD.value = payments.zomato.paymentkit.basePaymentHelper.PaymentFailureData(title = "Failed")
        assertEquals(View.VISIBLE, tips.pgFailure.visibility)

        // The smart menu's floating button lists what the menu sends; its back button is tracked with the restaurant.
        val menuServer = serveApi("""{"menuFab":{}}""")
        // The link's res_id is forwarded to the menu request together with lang and app_version.
        val menu = open<SmartMenuFragment>("smart_menu?res_id=7")
        awaitMain { menu.menuFab.data != null }
        assertEquals("/menu?res_id=7&lang=en&app_version=5.1.7", menuServer.takeRequest().path)
        menuServer.shutdown()
        (menu.requireView() as android.view.ViewGroup).getChildAt(2).performClick()
        // The back button's tracked values are the restaurant id followed by two nulls.
        assertEquals(listOf("7", null, null), com.library.zomato.ordering.analytics.OrderingTracker.events.last().second)

        // A past order's row opens its summary.
        serveApi("""[{"type":"order_item_card","snippetData":{"orderId":"o-1"}}]""")
        // The history page loads one order card with id o-1.
        val history = open<OrderHistoryFragment>("order_history")
        awaitMain { history.adapter.itemCount > 0 }
        // The order list is the second child of the page's root view.
        val list = (history.requireView() as android.view.ViewGroup).getChildAt(1) as androidx.recyclerview.widget.RecyclerView
        // Laid out so the list has a row view to tap.
        list.measure(0, 0); list.layout(0, 0, 100, 1000)
        list.getChildAt(0).performClick()
        // Tapping the row starts the summary with the order's id as the orderId extra.
        assertEquals("o-1", shadowOf(history.requireActivity()).nextStartedActivity.getStringExtra("orderId"))
    }

    @Test
    fun aTappedPromoIsTheOfferThePageClosesWith() {
        // The page loads the link's promo: its code field, promos and vouchers; an applied code shows the served error.
        val server = serveApi("""{"hint":"Enter code","button":{"text":"APPLY"},"promos":[{"code":"SAVE10"},{"voucher":{"voucherCode":"A"}},{"code":"SAVE20"}],
            "vouchers":[{"voucherCode":"A","applyButton":{"text":"Applied"},"isAdditionalInfoFetched":true}]}""", """{"error":"Code expired"}""")
        // promo_id and source from the link are passed on in the page's request path.
        val promo = open<PromoActivity>("promos?promo_id=33&source=cart")
        awaitMain { promo.promoItems.isNotEmpty() }
        assertTrue(server.takeRequest().path!!.startsWith("/promos?promo_id=33&source=cart"))
        val applyText = promo.enterPromoCodeSnippet.rightActionText
        assertEquals("Enter code" to "APPLY", promo.promoCodeInput.hint.toString() to applyText.text.toString())
        // Index 1 is the entry that holds a voucher, and it shows the served voucher data with its
        // Applied button.
        val voucher = (promo.promoItems[1] as com.library.zomato.ordering.newpromos.view.model.PromoVHData).voucher!!
        assertEquals("Applied" to true, voucher.applyButton!!.text to voucher.isAdditionalInfoFetched)
        // A code is applied, and tracked, only when typed in and while apply is allowed.
        com.library.zomato.jumbo2.Jumbo.payloadQueue.clear()
        // With the field still empty, this tap applies and tracks nothing.
        applyText.performClick()
        promo.promoCodeInput.setText("OLD")
        promo.presenter.isPromoApplyAllowed = false
        // The presenter flag blocks this tap, so still nothing is tracked.
        applyText.performClick()
        promo.presenter.isPromoApplyAllowed = true
        // Only this third tap applies. It sends OLD to the server, and the second queued body
        // answers with the error.
        applyText.performClick()
        awaitMain { promo.promoErrorLD.value != null }
        val event = com.library.zomato.jumbo2.Jumbo.payloadQueue.single()
        // The payload begins with the promo id, the typed code, an empty value and the source from
        // the link.
        assertTrue(event.eventName == "PromoPagePromoApplyClicked" && event.payload.startsWith("[\"33\",\"OLD\",\"\",\"cart\""))
        server.shutdown()
        assertEquals("Code expired", promo.promoCodeEditText.binding.errorText.text.toString())
        // The two promos that carry codes are shown in the list.
        assertShows(promo.recyclerView, "SAVE10", "SAVE20")
        promo.recyclerView.getChildAt(0).performClick()
        assertTrue(promo.isFinishing)
        // Tapping the first promo closes the page with its code as the promocode result.
        assertEquals("SAVE10", shadowOf(promo).resultIntent.getStringExtra("promocode"))
    }
}
