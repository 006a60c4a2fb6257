/*
 * Holds the wallet kit's process-wide hooks and its startup configure call, and maps wallet action
 * types to the Gson Types of their data.
 */
package com.zomato.walletkit

import android.app.Application
import com.zomato.commons.network.retrofit.RetrofitHelper
import java.lang.reflect.Type
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

object WalletKitState {
    /**
     * This value also decides whether WalletKitExceptionHandler logs.
     */
    var actionHandler: WalletActionHandler? = null
    var application: Application? = null
    var communicator: WalletKitListener? = null

    fun configureWalletSdk(enabled: Boolean) {
        if (enabled) {
            val walletKitApi =
                RetrofitHelper.createService(WalletConfigApi::class.java, "walletkit")
            // Failures of the configure call are reported through WalletKitExceptionHandler
            GlobalScope.launch(Dispatchers.IO + WalletKitExceptionHandler(CoroutineExceptionHandler.Key)) {
                // The response is discarded, and the call runs fire-and-forget in GlobalScope on
                // the IO dispatcher, so nothing awaits or cancels it.
                walletKitApi.configureWallet()
            }
        }
    }

    /**
     * Uses the same action type strings as WalletKitClickAction: money_intro maps to
     * GenericRefreshData, and any unlisted type maps to null.
     */
    fun getModelType(type: String): Type? {
        return when (type) {
            "money_intro" -> GenericRefreshDataTypeToken().type
            "money_selection", "open_wallet_selection_bottomsheet"
            -> MoneySelectionBottomSheetTypeToken().type

            else -> null
        }
    }
}
