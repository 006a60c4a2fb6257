/*
 * Robolectric tests of the wallet cart fragment inside ZWalletActivity: loading and rendering its
 * page, showing the error overlay when the load fails, and showing failure and success views
 * driven through the view model's LiveData. open registers a WalletKitNetworkConfig for the mock
 * server and then starts the activity with an InitModel for the add-money page, so the fragment's
 * load request goes to that server. idleUntil pumps the main looper while the response is handled.
 * Tests that set LiveData directly do so after open, reaching the view model by casting it to
 * ZWalletBaseCartVMImpl.
 */
package com.zomato.walletkit.wallet.cart

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.walletkit.WalletKitNetworkConfig
import com.zomato.walletkit.wallet.ZWalletActivity
import com.zomato.walletkit.wallet.ZWalletPageType
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import payments.zomato.paymentkit.basePaymentHelper.PaymentFailureData
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType3View

@RunWith(RobolectricTestRunner::class)
class ZWalletCartFragmentTest {

    /** A server answering [page] to every call but the app's start-up configure call, which may land on it too. */
    private fun serve(page: MockResponse) = MockWebServer().apply {
        // Dispatching by path lets one body answer each page load however many arrive, while a
        // configure request gets an empty reply and cannot use it up.
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = if (request.path!!.contains("/configure")) MockResponse() else page
        }
        start()
    }

    private fun open(server: MockWebServer): Pair<ZWalletActivity, ZWalletCartFragment> {
        // Registration comes before the activity is built, because setup() drives the lifecycle
        // and the test expects the page request at this server.
        RetrofitHelper.register(WalletKitNetworkConfig(server.url("/").toString()))
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), ZWalletActivity::class.java)
            .putExtra("KEY_CONFIG", ZWalletActivity.InitModel(ZWalletPageType.ADD_MONEY, minAmount = 100.0, source = "cart"))
        val activity = Robolectric.buildActivity(ZWalletActivity::class.java, intent).setup().get()
        // The fragment is looked up by its tag; under any other tag the lookup yields null and the
        // cast throws.
        val fragment = activity.supportFragmentManager.findFragmentByTag("ZWalletCartFragment") as ZWalletCartFragment
        return activity to fragment
    }

    /**
     * Checks done every 20 ms, idling the main looper between checks so posted results run, and
     * stops after 10 seconds even if done never holds, so callers assert again afterwards.
     */
    private fun idleUntil(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun walletCartLoadsItsPageAndShowsHeaderAndBottomButton() {
        // The page has a header title, a bottom button with a "pay" action, two results (a type 1
        // and a type 3 snippet), a cart button and an empty snackbar object, and each of these
        // drives an assertion below.
        val server = serve(MockResponse().setBody("""{"status":"success","response":{"header":{"title":"Add money"},"bottom_button":{"text":"Proceed","clickAction":{"type":"pay"}},
            "results":[{"payment_snippet_type_1":{"title":"Money"}},{"payment_snippet_type_3":{}}],"cart_button":{"titleData":{"text":"Pay"}},"snackbar":{}}}"""))
        val (_, fragment) = open(server)
        val request = generateSequence { server.takeRequest(10, TimeUnit.SECONDS) }.first { !it.path!!.contains("/configure") }
        assertEquals("/gw/payments/in/wallet_sdk/cart?lang=en&app_version=5.1.7", request.path)
        // The request must carry the API key header with exactly the value asserted here.
        assertEquals("YOUR_API_KEY", request.getHeader(RetrofitHelper.API_KEY_HEADER))
        assertTrue(request.body.readUtf8().contains("\"page_type\":\"add_money\""))
        // Waiting for the header title ensures the response has been bound before the other views
        // are checked.
        idleUntil { fragment.headerTitle?.text == "Add money" }
        assertEquals("Add money", fragment.headerTitle?.text.toString())
        assertEquals(View.VISIBLE, fragment.bottomButton?.visibility)
        assertEquals(View.VISIBLE, fragment.pageContainer?.visibility)
        assertEquals("Pay", fragment.cartButton?.cartButtonData?.titleData?.text)
        assertEquals(View.VISIBLE, fragment.snackbar?.visibility)
        // After a successful load the background shadow stays hidden.
        assertEquals(View.GONE, fragment.bgShadow?.visibility)
        // The page's payment rows render in its list.
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Robolectric does not lay views out by itself, so the list is measured and laid out at
        // 1080 by 2000 to make the RecyclerView bind its rows; the children follow the order of
        // the results.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 2000)
        assertEquals(listOf(PaymentSnippetType1View::class.java, PaymentSnippetType3View::class.java), (0 until list.childCount).map { list.getChildAt(it).javaClass })
        // The bottom button places the order: its action runs once the place-order progress fills.
        fragment.bottomButton!!.performClick()
        val progress = fragment.requireView().findViewById<View>(R.id.payBillAnimContainer)
        assertEquals("Proceed", progress.findViewById<ZTextView>(R.id.dineActionProgressTitle).text.toString())
        val vm = fragment.viewModel as ZWalletBaseCartVMImpl
        shadowOf(Looper.getMainLooper()).idleFor(4, TimeUnit.SECONDS)
        assertEquals("pay", vm.resolveActionItemData.value?.actionType)
        server.shutdown()
    }

    @Test
    fun failedLoadShowsTheErrorOverlayAndPaymentFailureShowsItsView() {
        // A 500 for every non-configure path makes the page load fail.
        val server = serve(MockResponse().setResponseCode(500))
        val (_, fragment) = open(server)
        // The failed load is expected to reach overlayType 1, with the overlay visible and the
        // page container hidden.
        idleUntil { fragment.nitroOverlay?.item?.overlayType == 1 }
        assertEquals(View.VISIBLE, fragment.nitroOverlay?.visibility)
        assertEquals(View.GONE, fragment.pageContainer?.visibility)

        val vm = fragment.viewModel as ZWalletBaseCartVMImpl
        // The value is set on the main thread, so the observer runs at once and the failure view
        // is visible without idling.
        vm.paymentFailureLD.value = PaymentFailureData(title = "Payment failed", message = "Try again", buttonText = "Retry", tryAgainText = "Change")
        val failure = fragment.requireView().findViewById<View>(R.id.pg_failure)
        assertEquals(View.VISIBLE, failure.visibility)
        assertEquals("Try again", failure.findViewById<ZTextView>(R.id.tv_fail_subtitle).text.toString())
        // The change button hides the failure view again.
        failure.findViewById<ZButton>(R.id.btn_change).performClick()
        assertEquals(View.GONE, failure.visibility)
        server.shutdown()
    }

    @Test
    fun paymentSuccessReachesItsView() {
        // The page load fails here too; the test only needs the activity and its view model to
        // exist.
        val server = serve(MockResponse().setResponseCode(500))
        val (activity, fragment) = open(server)
        val vm = fragment.viewModel as ZWalletBaseCartVMImpl
        // An empty status response is enough to show the success view.
        vm.paymentSuccessfulLD.value = ZWalletCartPaymentStatusResponse()
        assertEquals(View.VISIBLE, fragment.paymentSuccessView?.visibility)
        // Two seconds later the success view is hidden and the activity is finishing.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)
        assertEquals(View.GONE, fragment.paymentSuccessView?.visibility)
        assertTrue(activity.isFinishing)
        server.shutdown()
    }
}
