package payments.zomato.paymentkit.clickActions

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.application.zomato.app.FragmentHostActivity
import com.google.gson.Gson
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.data.action.ActionItemData
import payments.zomato.paymentkit.cards.recachecard.CardCVVFragment
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentOptionsFragment
import payments.zomato.paymentkit.premiumcheckout.PremiumCheckoutFragment
import payments.zomato.paymentkit.promoforward.views.MultipleEligibleFragment
import payments.zomato.paymentkit.promoforward.views.NoneEligibleFragment
import payments.zomato.paymentkit.retry.RetryFragment
import payments.zomato.paymentkit.retryv2.ui.RetryV2BottomSheetFragment
import payments.zomato.paymentkit.tokenisation.CardTokenisationFragment
import payments.zomato.paymentkit.tokenisation.TokenisationOptInBottomSheetFragment

/** Carries out a payment screen's click action in [activity]: the payment kit's own pages open with the action's data. */
object PaymentClickActionResolver {

    /** The argument holding an opened page's data, as the server sent it (JSON). */
    const val KEY_DATA = "payment_page_data"

    /** The payment kit's pages, by the action type that opens them. */
    private val pages: Map<String, Class<out Fragment>> = mapOf(
        "card_cvv" to CardCVVFragment::class.java,
        "card_tokenisation" to CardTokenisationFragment::class.java,
        "tokenisation_opt_in" to TokenisationOptInBottomSheetFragment::class.java,
        "payment_retry" to RetryFragment::class.java,
        "payment_retry_v2" to RetryV2BottomSheetFragment::class.java,
        "premium_checkout" to PremiumCheckoutFragment::class.java,
        "promo_multiple_eligible" to MultipleEligibleFragment::class.java,
        "promo_none_eligible" to NoneEligibleFragment::class.java,
        "payment_options_v5" to PaymentOptionsFragment::class.java,
    )

    /** [mask] is the default-argument mask the callers pass. */
    @JvmStatic
    fun resolve(activity: FragmentActivity, action: ActionItemData, listener: Any?, extra: Any?, mask: Int) {
        val page = pages[action.actionType] ?: return ActionItemResolver.resolve(action, activity)
        FragmentHostActivity.start(activity, page, Bundle().apply { putString(KEY_DATA, Gson().toJson(action.actionData)) })
    }

    /** The data [fragment] was opened with, read as [type]; null without any. */
    @JvmStatic
    fun <T> pageData(fragment: Fragment, type: Class<T>): T? =
        fragment.arguments?.getString(KEY_DATA)?.let { Gson().fromJson(it, type) }
}
