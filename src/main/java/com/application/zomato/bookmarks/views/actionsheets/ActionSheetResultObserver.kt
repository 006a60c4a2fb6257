package com.application.zomato.bookmarks.views.actionsheets

import androidx.lifecycle.Observer
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.walletkit.WalletKitState
import com.zomato.walletkit.wallet.cart.ZWalletCartFragment

/** Observer shared by several screens; [kind] selects the branch run on [target]. */
class ActionSheetResultObserver(val target: Any, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            // An action of the wallet cart goes to the wallet kit's action handler.
            26 -> {
                val fragment = target as ZWalletCartFragment
                val activity = fragment.activity ?: return
                WalletKitState.actionHandler?.resolveActionItem(activity, value as ActionItemData?)
            }
        }
    }
}
