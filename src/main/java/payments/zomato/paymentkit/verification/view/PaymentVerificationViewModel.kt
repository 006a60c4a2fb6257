package payments.zomato.paymentkit.verification.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.commons.network.Resource

/** Waits for a payment's status; [isAwaitingStatus] ends once one is received. */
class PaymentVerificationViewModel : ViewModel() {
    val statusLD = MutableLiveData<Resource<*>>()
    var isAwaitingStatus = true
        private set

    fun onStatusReceived() {
        isAwaitingStatus = false
    }
}
