package com.zomato.walletkit.wallet.cart

/** Retries a failed payment: the bottom button's action runs again. */
class RetryPaymentLambda(val fragment: ZWalletCartFragment) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel ?: return
        viewModel.handleBottomBottom(viewModel.bottomButtonLD.value?.clickAction)
    }
}
