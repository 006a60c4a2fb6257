package com.zomato.walletkit

import androidx.fragment.app.FragmentActivity
import com.zomato.android.zcommons.init.ZCommonsInitHolder
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.action.GenericRefreshData
import com.zomato.walletkit.wallet.utils.MoneySelectionBottomSheetData
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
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

    @Test
    fun configureCallGoesThroughTheWalletKitClient() {
        val server = MockWebServer()
        server.enqueue(MockResponse().setBody("{}"))
        server.start()
        RetrofitHelper.register(WalletKitNetworkConfig(server.url("/").toString()))
        WalletKitState.configureWalletSdk(true)
        val request = server.takeRequest(10, TimeUnit.SECONDS)!!
        assertEquals("POST", request.method)
        assertEquals("/gw/payments/in/wallet_sdk/configure", request.path)
        server.shutdown()
    }

    @Test
    fun appRegistersTheWalletKitModuleAndItsModelTypes() {
        assertSame(WalletKitClickAction.instance, ZCommonsInitHolder.getClickActionHandler("walletkit"))
        assertEquals(GenericRefreshData::class.java, WalletKitState.getModelType("money_intro"))
        assertEquals(MoneySelectionBottomSheetData::class.java, WalletKitState.getModelType("open_wallet_selection_bottomsheet"))
        assertNull(WalletKitState.getModelType("other"))
    }

    @Test
    fun actionHandlerOpensDeeplinkAndSkipsNull() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val handler = object : WalletActionHandler {}
        handler.resolveActionItem(activity, null)
        assertNull(shadowOf(activity).nextStartedActivity)
        handler.resolveActionItem(activity, ActionItemData("deeplink", DeeplinkActionData("zomato://wallet")))
        assertEquals("zomato://wallet", shadowOf(activity).nextStartedActivity.dataString)
        handler.resolveActionItem(activity, ActionItemData("deeplink", "zomato://wallet/topup"))
        assertEquals("zomato://wallet/topup", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun errorOverlayRetriesThroughItsRefreshListener() {
        var retried = 0
        val data = createNitroOverlayData(showNetworkError = true) { retried++ }
        assertEquals(1, data.overlayType)
        data.ncvRefreshClickListener.onClick(null)
        assertEquals(1, retried)
        assertEquals(2, createNitroOverlayData(showProgress = true, showNetworkError = true).overlayType)
    }
}
