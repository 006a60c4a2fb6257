package payments.zomato.paymentkit.databinding

import android.view.LayoutInflater
import android.view.View
import com.application.zomato.R
import com.google.android.material.textfield.TextInputLayout
import com.zomato.ui.atomiclib.atom.ZButton

/** View binding of R.layout.activity_top_up_wallet. */
class ActivityTopUpWalletBinding(val root: View) {
    val amountInput: TextInputLayout = root.findViewById<TextInputLayout>(R.id.amount_input)!!
    val proceedButton: ZButton = root.findViewById<ZButton>(R.id.proceed_button)!!

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            ActivityTopUpWalletBinding(inflater.inflate(R.layout.activity_top_up_wallet, null, false))
    }
}
