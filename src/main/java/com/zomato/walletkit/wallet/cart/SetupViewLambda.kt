package com.zomato.walletkit.wallet.cart

import androidx.fragment.app.FragmentActivity
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A wallet cart row's click: its action goes to the page's view model while [activity] is alive. */
class SetupViewLambda(val activity: FragmentActivity, val fragment: ZWalletCartFragment) : (ActionItemData?) -> Unit {
    override fun invoke(clickAction: ActionItemData?) {
        if (clickAction == null || activity.isFinishing) return
        fragment.viewModel?.handleClickActions(clickAction)
    }
}
