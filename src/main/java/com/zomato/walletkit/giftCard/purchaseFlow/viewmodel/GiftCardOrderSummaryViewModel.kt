package com.zomato.walletkit.giftCard.purchaseFlow.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The gift card order summary's state: the order whose summary is asked for. */
class GiftCardOrderSummaryViewModel : ViewModel() {
    val orderIdLD = MutableLiveData<String?>()

    /** Asks for the summary of [orderId]. */
    fun fetchOrderSummary(orderId: String?) {
        orderIdLD.value = orderId
    }
}
