package com.library.zomato.ordering.crystalrevolution.postorderpayment

import payments.zomato.paymentkit.basePaymentHelper.PaymentFailureData
import java.io.Serializable

/** What the post-order payment sheet opens with. */
data class PostOrderBottomSheetInitModel(
    val state: BottomSheetState,
    val paymentFailureData: PaymentFailureData? = null,
    val paymentSuccessData: PostOrderPaymentStatusResponse.PaymentSuccessData? = null,
) : Serializable
