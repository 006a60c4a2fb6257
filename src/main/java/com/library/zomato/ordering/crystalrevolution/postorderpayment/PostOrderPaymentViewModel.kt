package com.library.zomato.ordering.crystalrevolution.postorderpayment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import payments.zomato.paymentkit.basePaymentHelper.PaymentFailureData
import payments.zomato.paymentkit.basePaymentHelper.PaymentStatusResult

/** Carries a post-order payment's outcome from the payment kit to the page. */
class PostOrderPaymentViewModel : ViewModel() {
    val paymentFailureLD = MutableLiveData<PaymentFailureData?>()
    val paymentStatusLD = MutableLiveData<PaymentStatusResult?>()

    /** The payment page to open: its intent and request code. */
    val launchPaymentLD = MutableLiveData<Pair<android.content.Intent, Int>?>()
}
