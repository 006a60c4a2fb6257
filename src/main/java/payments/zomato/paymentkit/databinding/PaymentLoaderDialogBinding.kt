package payments.zomato.paymentkit.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.zomato.R

/** View binding of R.layout.payment_loader_dialog. */
class PaymentLoaderDialogBinding(val root: View) {
    val loader: View = root.findViewById<View>(R.id.loader)!!

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            PaymentLoaderDialogBinding(inflater.inflate(R.layout.payment_loader_dialog, parent, false).also { if (attachToParent) parent?.addView(it) })
    }
}
