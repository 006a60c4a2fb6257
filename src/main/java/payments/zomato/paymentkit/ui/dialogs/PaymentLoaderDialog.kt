/*
 * Shows the payment loader layout as a dialog; its view comes from the layout binding that
 * onCreateView inflates.
 */
package payments.zomato.paymentkit.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import payments.zomato.paymentkit.databinding.PaymentLoaderDialogBinding

/** A dialog with a loader, shown while a payment is being checked. */
class PaymentLoaderDialog : DialogFragment() {

    /**
     * Assigned only in onCreateView, so reading it before the view exists throws.
     */
    lateinit var binding: PaymentLoaderDialogBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PaymentLoaderDialogBinding.inflate(inflater, container, false)
        return binding.root
    }
}
