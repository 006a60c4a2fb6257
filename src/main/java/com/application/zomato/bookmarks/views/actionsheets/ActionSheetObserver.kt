package com.application.zomato.bookmarks.views.actionsheets

import androidx.lifecycle.Observer
import com.zomato.android.zcommons.anim.DineActionProgressData
import com.zomato.walletkit.wallet.cart.ZWalletCartFragment

/** Observer shared by several screens; [kind] selects the branch run on [target]. */
class ActionSheetObserver(val target: Any, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            // The wallet cart's place-order progress: the cart button gives way to the progress bar.
            26 -> {
                val fragment = target as ZWalletCartFragment
                (value as DineActionProgressData?)?.let { fragment.cartActionAnimationHelper.bind(it) }
            }
        }
    }
}
