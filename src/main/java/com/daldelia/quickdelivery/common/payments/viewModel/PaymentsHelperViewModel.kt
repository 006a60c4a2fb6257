package com.daldelia.quickdelivery.common.payments.viewModel

import androidx.lifecycle.ViewModel
import com.daldelia.quickdelivery.ui.base.payments.PaymentRepository

/** The quick-delivery payment helper's view model, over its payment repository: the payment action the cart started. */
class PaymentsHelperViewModel(val repository: PaymentRepository) : ViewModel() {
    val payAction = androidx.lifecycle.MutableLiveData<com.zomato.ui.atomiclib.data.action.ActionItemData?>()
}
