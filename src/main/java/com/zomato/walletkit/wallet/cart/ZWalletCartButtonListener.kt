package com.zomato.walletkit.wallet.cart

import com.zomato.ui.lib.snippets.GenericCartButton

/** The wallet cart's cart button: checkout runs the bottom button's action, the payment part opens the method picker. */
class ZWalletCartButtonListener(val fragment: ZWalletCartFragment) : GenericCartButton.Interaction {
    override fun onChangePaymentClicked() = ChangePaymentLambda(fragment).invoke()

    override fun onCheckoutClicked() = RetryPaymentLambda(fragment).invoke()

    override fun onDisabledStateClicked() {}
}
