package com.library.zomato.ordering.crystal.network.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import payments.zomato.paymentkit.basePaymentHelper.PaymentStatusResult
import java.io.Serializable

/** The outcome of a tip payment: the action to run once it succeeded. */
class TipsPaymentStatusResponse(
    @SerializedName("success_action") val successAction: ActionItemData? = null,
) : PaymentStatusResult, Serializable
