/*
 * Robolectric tests of the payment click-action resolver and the pages it opens: a wallet
 * dashboard button that leads to a card CVV page, the payment options page with its popup and its
 * result, and several pages that only render the data they are opened with. serve starts a
 * MockWebServer that answers by path substring, registers both the wallet kit and app network
 * configs against it, and rebuilds PaymentsSdk.paymentsService so payment calls reach it. Opening
 * a page takes two steps: an action starts an intent from one activity, then open builds a
 * FragmentHostActivity from that intent and returns its only fragment. awaitMain waits for
 * asynchronous loads.
 */
package payments.zomato.paymentkit.clickActions

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.application.zomato.app.FragmentHostActivity
import com.application.zomato.app.ZomatoNetworkConfig
import com.application.zomato.app.awaitMain
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.walletkit.WalletKitNetworkConfig
import com.zomato.walletkit.WalletKitState
import com.zomato.walletkit.wallet.dashboard.view.ZWalletDashboardFragment
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import payments.zomato.paymentkit.cards.recachecard.CardCVVFragment
import payments.zomato.paymentkit.common.PaymentsSdk
import payments.zomato.paymentkit.network.PaymentsService
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentOptionsFragment
import payments.zomato.paymentkit.premiumcheckout.PremiumCheckoutFragment
import payments.zomato.paymentkit.promoforward.views.MultipleEligibleFragment
import payments.zomato.paymentkit.promoforward.views.NoneEligibleFragment
import payments.zomato.paymentkit.retry.RetryFragment
import payments.zomato.paymentkit.tokenisation.CardTokenisationFragment
import payments.zomato.paymentkit.retryv2.ui.RetryV2BottomSheetFragment
import payments.zomato.paymentkit.tracking.PaymentsAnalytics

@RunWith(RobolectricTestRunner::class)
class PaymentClickActionResolverTest {

    /**
     * Pages are checked in order and the first key contained in the request path wins; unmatched
     * paths, including any configure call, get "{}" instead of an error.
     */
    private fun serve(vararg pages: Pair<String, String>): MockWebServer = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                MockResponse().setBody(pages.firstOrNull { request.path!!.contains(it.first) }?.second ?: "{}")
        }
        start()
        // Both configs point at the same server, so calls through either client are answered here.
        RetrofitHelper.register(WalletKitNetworkConfig(url("/").toString()))
        RetrofitHelper.register(ZomatoNetworkConfig(url("/").toString()))
        // The service is rebuilt from the client just registered, so payment calls made by the
        // pages under test reach this server.
        PaymentsSdk.paymentsService = RetrofitHelper.createService(PaymentsService::class.java, ZomatoNetworkConfig.CLIENT_NAME)
    }

    private fun open(from: Activity): Fragment {
        // nextStartedActivity removes the intent it returns, so a second open on the same activity
        // reads the next started intent, not this one.
        val host = Robolectric.buildActivity(FragmentHostActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        // Pending transactions are run so the host's fragment is added before single(), which
        // throws unless exactly one fragment is present.
        host.supportFragmentManager.executePendingTransactions()
        return host.supportFragmentManager.fragments.single()
    }

    private fun page(type: String, data: String): Fragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Gson parses the data into a Map, so JSON numbers arrive as Double, for example
        // height_ratio 0.5; the remaining arguments are the same for every page.
        PaymentClickActionResolver.resolve(activity, ActionItemData(type, com.google.gson.Gson().fromJson(data, Map::class.java)), null, null, 0)
        return open(activity)
    }

    @Test
    fun walletDashboardButtonOpensTheCvvPageWhichSendsTheCardAgain() {
        // The health-check status is filled in asynchronously after start-up; the test waits until
        // it is non-null and then expects false.
        awaitMain { PaymentsSdk.gpayHealthCheckStatus != null }
        assertEquals(false, PaymentsSdk.gpayHealthCheckStatus)
        // The dashboard's button carries a card_cvv action with card_id "c1", and the recache path
        // answers with a popup.
        val server = serve("/dashboard" to """{"response":{"button":{"text":"Pay","clickAction":{"type":"card_cvv","data":{"card_id":"c1"}}}}}""",
            "/card/recache" to """{"response":{"popup":{"title":"Saved","message":"Card ready"}}}""")
        // Events are cleared so that single() below sees only the consent event from this test.
        PaymentsAnalytics.events.clear()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        WalletKitState.actionHandler!!.resolveActionItem(activity, ActionItemData("wallet_dashboard"))
        val dashboard = open(activity) as ZWalletDashboardFragment
        awaitMain { dashboard.button!!.text == "Pay" }
        dashboard.button!!.performClick()
        // Opening from the dashboard's activity reads the intent that the button click started.
        val cvv = open(dashboard.requireActivity()) as CardCVVFragment
        cvv.binding.consentCheckBox.performClick()
        // The consent tap records an event whose first two values are "1" and the card id "c1".
        assertEquals(listOf("1", "c1"), PaymentsAnalytics.events.single { it.first == "SDKCardConsentTapped" }.second.take(2))
        cvv.binding.proceedButton.performClick()
        // Loading is on right after proceed, and must be off again once the alert fragment for the
        // popup is present.
        assertEquals(true, cvv.loading.value)
        awaitMain { cvv.childFragmentManager.findFragmentByTag("AlertBoxFragment") != null }
        assertEquals(false, cvv.loading.value)
        // Requests are drained until the recache call, whose form body carries only the card id.
        val recache = generateSequence { server.takeRequest(1, TimeUnit.SECONDS) }.first { it.path!!.contains("/card/recache") }
        assertEquals("card_id=c1", recache.body.readUtf8())
        server.shutdown()
    }

    @Test
    fun optionsPageListsItsRowsShowsItsPopupAndHandsBackThePickedAction() {
        // The options response sets insufficient_balance, has two results (a header whose call to
        // action is add_card, and an expandable option), and a popup whose button opens the
        // none-eligible sheet with height_ratio 0.5.
        val server = serve("/v5/payment_options" to """{"response":{"insufficient_balance":true,"results":[
            {"text_header":{"title":"Cards","cta_text":"Add","cta_action":{"type":"add_card"}}},{"expandable_option":{"title":"UPI","details":"Any app"}}],
            "popup":{"title":"Note","positive_button":{"text":"OK","clickAction":{"type":"promo_none_eligible","data":{"height_ratio":0.5}}}}}}""")
        val options = page("payment_options_v5", "{}") as PaymentOptionsFragment
        // The two results become two adapter items.
        awaitMain { options.adapter.itemCount == 2 }
        assertEquals(false, options.loading.value)
        assertEquals(View.VISIBLE, options.insufficientBalanceView!!.visibility)

        // The popup's button opens the none-eligible sheet, sized to its share of the screen.
        options.childFragmentManager.executePendingTransactions()
        // The popup dialog's second child is used as its positive button.
        val popup = options.childFragmentManager.findFragmentByTag("PaymentsPopupType1Dialog")!!
        ((popup.requireView() as ViewGroup).getChildAt(1) as ZButton).performClick()
        val none = open(options.requireActivity()) as NoneEligibleFragment
        // The sheet's height is set only after layout, so the test waits until it is positive.
        awaitMain { (none.requireView().layoutParams?.height ?: 0) > 0 }
        assertEquals(0.5, none.bottomSheetData!!.heightRatio)
        assertTrue(none.requireView().layoutParams.height > 0)

        // The option's chevron shows its details; the header's call to action is the page's result.
        val list = (options.requireView() as ViewGroup).getChildAt(0) as ViewGroup
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 2000)
        val option = list.getChildAt(1) as ViewGroup
        option.getChildAt(0).performClick()
        assertEquals(View.VISIBLE, option.getChildAt(1).visibility)
        ((list.getChildAt(0) as ViewGroup).getChildAt(0) as TextView).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(options.requireActivity()).resultCode)
        assertTrue(options.requireActivity().isFinishing)
        server.shutdown()
    }

    @Test
    fun paymentPagesShowTheDataTheyAreOpenedWith() {
        // Data containing an image turns noContent off and exposes the image URL unchanged.
        val retry = page("payment_retry", """{"image":{"url":"https://img/x.png"}}""") as RetryFragment
        assertEquals(false, retry.noContent.value)
        assertEquals("https://img/x.png", retry.image.value!!.url)
        // The several-eligible sheet shows its title and takes its share of the screen.
        val multiple = page("promo_multiple_eligible", """{"title":"Pick","height_ratio":0.5}""") as MultipleEligibleFragment
        assertEquals("Pick", multiple.title.text)
        shadowOf(Looper.getMainLooper()).idle()
        // A height_ratio of 0.5 gives half the display height in whole pixels, so a display 1920
        // pixels high gives 960.
        assertEquals(multiple.resources.displayMetrics.heightPixels / 2, multiple.requireView().layoutParams.height)
        assertEquals("Save card", (page("card_tokenisation", """{"title":"Save card"}""") as CardTokenisationFragment).title.text)
        val premium = page("premium_checkout", """{"state":"crystal_polling_state"}""") as PremiumCheckoutFragment
        // The polling state is expected to start polling exactly once.
        awaitMain { premium.pollStarts == 1 }
        assertEquals(1, premium.pollStarts)
        val optIn = page("tokenisation_opt_in", "{}")
        // The opt-in page's back button finishes its host activity.
        optIn.requireView().findViewById<View>(R.id.back_button).performClick()
        assertTrue(optIn.requireActivity().isFinishing)
        // The retry sheet's first button hands its action back; its second, without one, closes the payment flow. Its data colours it.
        val sheet = page("payment_retry_v2", """{"bottom_button_1":{"text":"Retry","clickAction":{"type":"retry"}},"bottom_button_2":{"text":"Close"}}""")
        ((sheet.requireView() as ViewGroup).getChildAt(0)).performClick()
        assertEquals("retry", (shadowOf(sheet.requireActivity()).resultIntent.getSerializableExtra("payment_page_result_trigger_action_data") as ActionItemData).actionType)
        // The hex "#FF0000" is expected as the ColorDrawable colour 0xFFFF0000, with full alpha.
        val closing = page("payment_retry_v2", """{"bottom_button_1":{"text":"Retry"},"bg_color":{"hex":"#FF0000"}}""") as RetryV2BottomSheetFragment
        assertEquals(0xFFFF0000.toInt(), (closing.backgroundView!!.background as android.graphics.drawable.ColorDrawable).color)
        ((closing.requireView() as ViewGroup).getChildAt(1)).performClick()
        assertTrue(closing.requireActivity().isFinishing)
    }
}
