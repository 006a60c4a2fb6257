package com.zomato.walletkit.wallet.cart

/** Disables the wallet cart's bottom button while its view model says so. */
class DisableBottomButtonLambda(val fragment: ZWalletCartFragment) : (Boolean?) -> Unit {
    override fun invoke(disable: Boolean?) {
        val button = fragment.bottomButton ?: return
        button.isEnabled = disable != true
        button.alpha = if (disable == true) 0.5f else 1f
    }
}
