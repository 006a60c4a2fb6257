package payments.zomato.paymentkit.creditlinewallet.viewmodel

import java.io.Serializable

/** Where the credit-line wallet sign-up stands. */
sealed class ViewEvent {
    object Loading : ViewEvent()

    class Failure(val message: String?) : ViewEvent()

    /** Signed up: [linkedWallet] is handed back to the screen that opened the sign-up. */
    class Success(val message: String?, val linkedWallet: Serializable?) : ViewEvent()
}
