package payments.zomato.paymentkit.basePaymentHelper

import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * Why a payment failed, with the action the page should take instead of its own failure sheet;
 * the failure view's title, message, retry button text and change-method ("try again") text.
 */
open class PaymentFailureData(
    val failureActionItemData: ActionItemData? = null,
    val title: String? = null,
    val message: String? = null,
    val buttonText: String? = null,
    val tryAgainText: String? = null,
) : Serializable
