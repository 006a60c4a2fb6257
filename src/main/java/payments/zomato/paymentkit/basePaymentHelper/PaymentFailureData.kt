package payments.zomato.paymentkit.basePaymentHelper

import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** Why a payment failed, with the action the page should take instead of its own failure sheet. */
open class PaymentFailureData(
    val failureActionItemData: ActionItemData? = null,
) : Serializable
