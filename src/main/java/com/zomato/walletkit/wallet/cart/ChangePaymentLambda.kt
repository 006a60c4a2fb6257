package com.zomato.walletkit.wallet.cart

/** After a failed payment, opens the payment method picker. */
class ChangePaymentLambda(val fragment: ZWalletCartFragment) : () -> Unit {
    override fun invoke() {
        OpenSelectPaymentsLambda(fragment).invoke(ZWalletBaseCartVMImpl.REQUEST_SELECT_PAYMENT)
    }
}
