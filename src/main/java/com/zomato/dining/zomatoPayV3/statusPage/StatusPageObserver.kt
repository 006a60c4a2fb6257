package com.zomato.dining.zomatoPayV3.statusPage

import android.view.View
import androidx.lifecycle.Observer
import com.zomato.walletkit.wallet.cart.ZWalletCartFragment

/** Observer shared by several screens; [kind] selects the branch run on [target]. */
class StatusPageObserver(val target: Any, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            // The wallet cart's refresh progress cover shows while the view model refreshes.
            6 -> {
                val fragment = target as ZWalletCartFragment
                fragment.refreshProgressContainer?.visibility = if (value == true) View.VISIBLE else View.GONE
            }
        }
    }
}
