package payments.zomato.paymentkit.topupwallet.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The wallet top-up page's state: the id of the top-up order once it is made. */
class TopUpWalletViewModel : ViewModel() {
    val orderIdLD = MutableLiveData<String?>()
    /** Whether the top-up is being placed (the proceed button shows its loader). */
    val loadingLD = MutableLiveData<Boolean>()
    /** True once the top-up is paid. */
    val topUpCompleteLD = MutableLiveData<Boolean?>()
    /** True while the default payment method is to be fetched again: once when the screen opens. */
    val refreshDefaultPaymentMethod = MutableLiveData(true)
    /** A message to show once as a toast; set back to null once shown. */
    val toastMessage = MutableLiveData<String?>()
}
