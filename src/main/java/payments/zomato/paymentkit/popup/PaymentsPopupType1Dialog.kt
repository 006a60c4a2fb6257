package payments.zomato.paymentkit.popup

import androidx.fragment.app.DialogFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The payments popup; its buttons' actions go to [listener]. */
open class PaymentsPopupType1Dialog : DialogFragment() {

    interface Listener {
        fun onActionClicked(actionItemData: ActionItemData?)
    }

    lateinit var listener: Listener
}
