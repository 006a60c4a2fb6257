package payments.zomato.paymentkit.clickActions

import androidx.fragment.app.FragmentActivity
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Carries out a payment screen's click action in [activity]. */
object PaymentClickActionResolver {
    /** [mask] is the default-argument mask the callers pass. */
    @JvmStatic
    fun resolve(activity: FragmentActivity, action: ActionItemData, listener: Any?, extra: Any?, mask: Int) {
        ActionItemResolver.resolve(action, activity)
    }
}
