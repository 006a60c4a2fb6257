package payments.zomato.paymentkit.creditlinewallet.viewmodel

/** The credit-line wallet sign-up page's state. */
sealed class CreditLineWalletState {
    object Loading : CreditLineWalletState()
    object Error : CreditLineWalletState()
    class Success(val data: CreditLineWalletData) : CreditLineWalletState()
}

/** The credit line offered: its limit and the grace period's message. */
class CreditLineWalletData(val creditLimitAmount: String? = null, val gracePeriodMessage: String? = null)
