package payments.zomato.paymentkit.actions

import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** What a payment page hands back to its caller: its result, and the action the caller is to run. */
class PaymentPageResultData(val data: Serializable? = null, val triggerAction: ActionItemData? = null) : Serializable
