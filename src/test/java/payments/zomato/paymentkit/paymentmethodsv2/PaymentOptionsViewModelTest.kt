/*
 * Checks PaymentOptionsViewModel against a MockWebServer and on its own. fetchData posts a form
 * body, shows loading until the reply arrives, and turns the sections reply into a flat list of
 * rows. A balance from a second reply is filled in afterwards. Option taps become action events.
 * The fetch test replaces the process-wide PaymentsSdk.paymentsService, so any later code in the
 * same process talks to that service.
 */
package payments.zomato.paymentkit.paymentmethodsv2

import com.application.zomato.app.ZomatoNetworkConfig
import com.zomato.commons.network.retrofit.RetrofitHelper
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import payments.zomato.paymentkit.common.PaymentsSdk
import payments.zomato.paymentkit.network.PaymentsService
import payments.zomato.paymentkit.paymentmethodsv2.recyclerview.PaymentOptionsListItem
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption

@RunWith(RobolectricTestRunner::class)
class PaymentOptionsViewModelTest {

    /**
     * The amount 120 and the warning flag 1 are the values the fetch test expects to find encoded
     * in the request body.
     */
    private fun vm(page: PaymentOptionsPageType = PaymentOptionsPageType.MANAGE) =
        PaymentOptionsViewModel(page, PaymentMethodRequest(amount = "120", showWarningBanner = 1), RuntimeEnvironment.getApplication())

    @Test
    fun fetchPostsTheRequestAndBuildsTheSectionsList() {
        val server = MockWebServer()
        server.enqueue(MockResponse().setBody(
            """{"response":{"sections":[{"title":"Cards","items":[{"title":"Visa","action":"select","type":"paytm"}],"footer":"f"}]}}"""))
        // MockWebServer answers in the order replies were enqueued, so this balance reply serves
        // the call made after the options reply; its paytm key matches the Visa item's type.
        server.enqueue(MockResponse().setBody("""{"balances":{"paytm":"50"}}"""))
        server.start()
        RetrofitHelper.register(ZomatoNetworkConfig(server.url("/").toString()))
        PaymentsSdk.paymentsService = RetrofitHelper.createService(PaymentsService::class.java, ZomatoNetworkConfig.CLIENT_NAME)
        val vm = vm()
        vm.optionsListLiveData.observeForever {}
        vm.fetchData()
        assertEquals(true, vm.loadingLiveData.value)
        // With the default MANAGE page, the body is expected to end with payment_settings_page=1.
        assertEquals("amount=120&show_warning_banner=1&payment_settings_page=1", server.takeRequest(10, TimeUnit.SECONDS)!!.body.readUtf8())
        com.application.zomato.app.awaitMain { vm.loadingLiveData.value == false }
        assertFalse(vm.loadingLiveData.value!!)
        // The balance arrives after the list is first built, so it is awaited separately from the
        // loading flag.
        com.application.zomato.app.awaitMain { (vm.optionsListLiveData.value!![1] as PaymentOptionsListItem.Option).balance != null }
        val list = vm.optionsListLiveData.value!!
        // One section with one item and a footer gives three rows, with the item at index 1.
        assertEquals(3, list.size)
        assertEquals("Visa", (list[1] as PaymentOptionsListItem.Option).option.title)
        assertEquals("50", (list[1] as PaymentOptionsListItem.Option).balance)
        server.shutdown()
    }

    @Test
    fun selectedOptionMapsToItsAction() {
        val vm = vm()
        val option = PaymentOption("UPI", "show_banks")
        vm.onPaymentOptionSelected(option)
        assertEquals(Utils.ActionData(Utils.Actions.SHOW_BANKS, option), vm.actionEventLiveData.value)
        vm.onPaymentOptionSelected(PaymentOption("Credits", "show_credits_ledger"))
        assertEquals(Utils.ActionData(Utils.Actions.SHOW_CREDITS_LEDGER, null), vm.actionEventLiveData.value)
        // Cleared by hand, so the null checked below shows that an unknown action posts nothing,
        // rather than passing because the earlier event stayed.
        vm.actionEventLiveData.value = null
        vm.onPaymentOptionSelected(PaymentOption("x", "unknown"))
        assertNull(vm.actionEventLiveData.value)
    }
}
