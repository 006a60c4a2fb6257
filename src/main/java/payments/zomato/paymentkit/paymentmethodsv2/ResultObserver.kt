/*
 * Serves five screens with one Observer class. The kind value picks the branch, and target is cast
 * to that branch's screen type, so an unmatched pair throws ClassCastException on the first
 * change. Branch 0 submits a list to an adapter and branch 1 sets a title. Branch 2 closes the
 * bottom sheet's host activity, branch 3 fetches a default payment method when true arrives, and
 * every other kind toggles a container's visibility.
 */
package payments.zomato.paymentkit.paymentmethodsv2

import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import com.application.zomato.R
import payments.zomato.paymentkit.paymentmethodsv2.recyclerview.PaymentOptionsAdapter
import payments.zomato.paymentkit.paymentmethodsv2.recyclerview.PaymentOptionsListItem
import payments.zomato.paymentkit.paymentszomato.model.DefaultPaymentMethodRequest
import payments.zomato.paymentkit.promoforward.views.MultipleEligibleFragment
import payments.zomato.paymentkit.retryv2.ui.RetryV2BottomSheetFragment
import payments.zomato.paymentkit.topupwallet.view.DefaultPaymentMethodCallback
import payments.zomato.paymentkit.topupwallet.view.TopUpWalletActivity
import payments.zomato.paymentkit.verification.view.BankTransferVerificationActivity

// Shared observer; [kind] selects which screen's handler runs for [target].
class ResultObserver(
    val target: Any,
    val kind: Int,
) : Observer<Any?> {
    override fun onChanged(data: Any?) {
        when (kind) {
            0 -> {
                // A null list is ignored, so the adapter keeps its previous rows.
                val adapter = target as PaymentOptionsAdapter
                @Suppress("UNCHECKED_CAST")
                (data as List<PaymentOptionsListItem>?)?.let { adapter.submitList(it) }
            }
            1 -> {
                (target as MultipleEligibleFragment).title.text = data as String?
            }
            2 -> {
                val target = target as RetryV2BottomSheetFragment
                // The incoming value is ignored here. The host activity is finished only while the
                // fragment is attached and the activity is not already finishing or destroyed.
                if (target.isAdded) {
                    target.activity?.let { if (!(it.isFinishing || it.isDestroyed)) it.finish() }
                }
            }
            3 -> {
                (target as TopUpWalletActivity).run {
                    // Only a Boolean true triggers the fetch. Writing false back makes the next
                    // emission skip this branch.
                    if (data == true) {
                        val paymentMethodRequest = DefaultPaymentMethodRequest(walletTopUp = "1")
                        paymentsFunctions.fetchDefaultPaymentMethod(DefaultPaymentMethodCallback(this), paymentMethodRequest)
                        viewModel.refreshDefaultPaymentMethod.value = false
                    }
                }
            }
            else -> {
                (target as BankTransferVerificationActivity).run {
                    findViewById<FrameLayout>(R.id.renamedtransfer_instruction_fragment_container)?.apply {
                        // Any value other than true, including null, hides the container.
                        visibility = if (data == true) View.VISIBLE else View.GONE
                    }
                }
            }
        }
    }
}
