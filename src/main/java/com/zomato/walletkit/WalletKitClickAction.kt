/*
 * Click-action handler registered under the key walletkit. It maps a wallet action type to a
 * fragment class and opens that fragment in a host activity. Any other action goes to the payment
 * resolver or to the base handler. A single shared instance is handed to the commons init.
 */
package com.zomato.walletkit

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.application.zomato.app.FragmentHostActivity
import com.zomato.android.zcommons.clickAction.BaseCommonsClickActionHandler
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.walletkit.money.intro.ZomatoMoneyIntroPageFragment
import com.zomato.walletkit.wallet.moneyBottomsheet.ZMoneyBottomSheet
import java.io.Serializable

class WalletKitClickAction : BaseCommonsClickActionHandler() {

    companion object {
        /**
         * Shared singleton that WalletKitCommonsInit.getClickActionHandler returns.
         */
        val instance = WalletKitClickAction()
    }

    override fun getHandlerKey(): String {
        return "walletkit"
    }

    /** The wallet's own actions open its pages (with the action's data as argument "data"); others resolve as payment actions. */
    override fun handleClickAction(clickAction: ActionItemData?, activity: Activity?, listener: Any?, extra: Any?) {
        // A null clickAction or an unlisted action type yields a null page.
        val page: Class<out Fragment>? = when (clickAction?.actionType) {
            "money_intro" -> ZomatoMoneyIntroPageFragment::class.java
            "money_selection", "open_wallet_selection_bottomsheet" -> ZMoneyBottomSheet::class.java
            "wallet_dashboard" -> com.zomato.walletkit.wallet.dashboard.view.ZWalletDashboardFragment::class.java
            else -> null
        }
        // Unlisted types from a FragmentActivity go to the payment resolver; a null action or a
        // plain Activity falls through to the next check instead.
        if (activity is androidx.fragment.app.FragmentActivity && page == null && clickAction != null) {
            return payments.zomato.paymentkit.clickActions.PaymentClickActionResolver.resolve(activity, clickAction, listener, extra, 0)
        }
        // Opening a page needs both a page and an activity, so a wallet_dashboard action with a
        // null activity goes to the base handler.
        if (page == null || activity == null) return super.handleClickAction(clickAction, activity, listener, extra)
        // Action data that is not Serializable is stored as null under KEY_DATA.
        FragmentHostActivity.start(activity, page, Bundle().apply { putSerializable(ZMoneyBottomSheet.KEY_DATA, clickAction?.actionData as? Serializable) })
    }
}
