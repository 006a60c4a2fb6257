package payments.zomato.paymentkit.popup

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A payments popup: its title, its positive button and the action that button carries. */
class PaymentsPopupType1Data(
    val title: TextData? = null,
    val positiveButton: ButtonData? = null,
    val positiveAction: ActionItemData? = null,
) : Serializable
