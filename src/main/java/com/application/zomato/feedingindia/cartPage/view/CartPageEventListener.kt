package com.application.zomato.feedingindia.cartPage.view

import androidx.lifecycle.Observer
import com.zomato.commons.events.BusEvent
import com.zomato.walletkit.wallet.cart.ZWalletCartFragment

/** EventBus listener shared by several screens; [kind] selects the branch run on [target]. */
class CartPageEventListener(val target: Any, val kind: Int) : Observer<BusEvent> {
    override fun onChanged(value: BusEvent) {
        when (kind) {
            // A wallet event (the wallet changed elsewhere) reloads the wallet cart.
            19 -> (target as ZWalletCartFragment).viewModel?.loadPage()
        }
    }
}
