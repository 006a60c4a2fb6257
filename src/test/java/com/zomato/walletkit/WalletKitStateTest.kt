/*
 * Robolectric tests of how the wallet kit's shared state is wired into the app: its configure
 * request, the click-action handler and model types it registers, its action handler's routing of
 * deeplinks and of the money intro page, and the error overlay factory. Tests that need the
 * network start a MockWebServer and register a WalletKitNetworkConfig with its URL before starting
 * any call, so requests land on the local server. Each of those tests shuts its server down at the
 * end.
 */
package com.zomato.walletkit

import androidx.fragment.app.FragmentActivity
import com.zomato.android.zcommons.init.ZCommonsInitHolder
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.action.GenericRefreshData
import com.zomato.walletkit.wallet.utils.MoneySelectionBottomSheetData
import com.application.zomato.app.FragmentHostActivity
import com.zomato.walletkit.money.intro.ZomatoMoneyIntroPageFragment
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WalletKitStateTest {

    /** A server answering [page] to every call but the app's start-up configure call, which may land on it too. */
    private fun serve(page: MockResponse) = MockWebServer().apply {
        // A dispatcher answers every request rather than using up queued responses, so the same
        // page body can be served any number of times.
        dispatcher = object : Dispatcher() {
            // Any path containing "/configure" gets an empty 200 reply, so a stray configure
            // request can never take the page meant for the test.
            override fun dispatch(request: RecordedRequest) = if (request.path!!.contains("/configure")) MockResponse() else page
        }
        start()
    }

    @Test
    fun configureCallGoesThroughTheWalletKitClient() {
        val server = MockWebServer()
        server.enqueue(MockResponse().setBody("{}"))
        server.start()
        // The config is registered before the call, since the test expects the POST at this
        // server's URL.
        RetrofitHelper.register(WalletKitNetworkConfig(server.url("/").toString()))
        WalletKitState.configureWalletSdk(true)
        // takeRequest returns null if nothing arrives within 10 seconds, and the !! then fails the
        // test instead of letting it hang.
        val request = server.takeRequest(10, TimeUnit.SECONDS)!!
        assertEquals("POST", request.method)
        assertEquals("/gw/payments/in/wallet_sdk/configure?lang=en&app_version=5.1.7", request.path)
        server.shutdown()
    }

    @Test
    fun appRegistersTheWalletKitModuleAndItsModelTypes() {
        // assertSame checks identity, so the handler registered under "walletkit" must be the
        // singleton instance itself, not an equal copy.
        assertSame(WalletKitClickAction.instance, ZCommonsInitHolder.getClickActionHandler("walletkit"))
        assertEquals(GenericRefreshData::class.java, WalletKitState.getModelType("money_intro"))
        assertEquals(MoneySelectionBottomSheetData::class.java, WalletKitState.getModelType("open_wallet_selection_bottomsheet"))
        // A type with no registration maps to null, not to a default class.
        assertNull(WalletKitState.getModelType("other"))
    }

    @Test
    fun appActionHandlerOpensWalletPagesAndDeeplinks() {
        // The body gives the intro page one header right button with a deeplink action, a bottom
        // button and one result row, and the assertions further down check each of these.
        val server = serve(MockResponse().setBody("""{"response":{"header":{"rightButtons":[{"text":"?","clickAction":{"type":"deeplink","data":"zomato://help"}}]},"bottom_button":{"text":"Add money"},"results":[{"payment_snippet_type_1":{"title":"Money"}}]}}"""))
        RetrofitHelper.register(WalletKitNetworkConfig(server.url("/").toString()))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val handler = WalletKitState.actionHandler!!
        // A null action item must start no activity.
        handler.resolveActionItem(activity, null)
        assertNull(shadowOf(activity).nextStartedActivity)
        // A DeeplinkActionData wrapper and a bare string as deeplink data must both put the URI
        // into the started intent's data.
        handler.resolveActionItem(activity, ActionItemData("deeplink", DeeplinkActionData("zomato://wallet")))
        assertEquals("zomato://wallet", shadowOf(activity).nextStartedActivity.dataString)
        handler.resolveActionItem(activity, ActionItemData("deeplink", "zomato://wallet/topup"))
        assertEquals("zomato://wallet/topup", shadowOf(activity).nextStartedActivity.dataString)

        // The money intro action opens its page, which loads through the wallet kit's client.
        handler.resolveActionItem(activity, ActionItemData("money_intro"))
        // The handler only fires an intent, so the test builds the host activity from that intent
        // itself to create the fragment and start its load.
        val host = Robolectric.buildActivity(FragmentHostActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val intro = host.supportFragmentManager.fragments.single() as ZomatoMoneyIntroPageFragment
        // Requests are drained until the first one that is not a configure call, because a
        // start-up configure request may arrive first.
        val request = generateSequence { server.takeRequest(10, TimeUnit.SECONDS) }.first { !it.path!!.contains("/configure") }
        assertEquals("/gw/payments/in/wallet_sdk/money_intro?lang=en&app_version=5.1.7", request.path)
        // The loop sleeps and idles the main looper until itemsLD gets a value, giving up after 10
        // seconds and leaving the asserts below to report the failure.
        val until = System.currentTimeMillis() + 10_000
        while (intro.itemsLD.value == null && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            shadowOf(android.os.Looper.getMainLooper()).idle()
        }
        assertEquals("Add money", intro.button!!.text.toString())
        // The single results entry yields exactly one adapter item.
        assertEquals(1, intro.adapter!!.itemCount)
        // The header's help button runs its action through the app's wallet handler.
        intro.headerRightButton!!.performClick()
        // The click starts its activity from the host, so the host's shadow is read, not the first
        // activity's.
        assertEquals("zomato://help", shadowOf(host).nextStartedActivity.dataString)
        server.shutdown()
    }

    @Test
    fun errorOverlayRetriesThroughItsRefreshListener() {
        var retried = 0
        val data = createNitroOverlayData(showNetworkError = true) { retried++ }
        // The test expects overlayType 1 when only the network-error flag is set, and 2 when the
        // progress flag is set as well.
        assertEquals(1, data.overlayType)
        // Clicking the refresh listener with a null view runs the lambda passed to the factory
        // exactly once.
        data.ncvRefreshClickListener.onClick(null)
        assertEquals(1, retried)
        assertEquals(2, createNitroOverlayData(showProgress = true, showNetworkError = true).overlayType)
    }
}
