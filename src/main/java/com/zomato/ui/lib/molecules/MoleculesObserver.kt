package com.zomato.ui.lib.molecules

import androidx.lifecycle.Observer
import com.zomato.walletkit.wallet.cart.ZWalletCartFragment

/** Observer shared by several screens; [kind] selects the branch run on [target]. */
class MoleculesObserver(val target: Any, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            // The wallet cart asks for the keyboard to go.
            2 -> (target as ZWalletCartFragment).hideKeyboard()
        }
    }
}
