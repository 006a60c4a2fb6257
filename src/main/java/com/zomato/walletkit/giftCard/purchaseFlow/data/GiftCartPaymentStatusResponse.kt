package com.zomato.walletkit.giftCard.purchaseFlow.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** The gift card payment's status: the action to run once it has succeeded. */
class GiftCartPaymentStatusResponse(
    @SerializedName("success_action") private val successAction: ActionItemData? = null,
) : Serializable {
    fun getSuccessAction(): ActionItemData? = successAction
}
