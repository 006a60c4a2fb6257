package com.application.zomato.language.sideProfile.genericForm

import android.view.View
import com.application.zomato.zomatoPayV3.view.ZomatoPayV3CartFragment

/** Click handler shared by form and cart pages; [kind] picks the page and the button. */
class FormClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            // The payment failure panel's retry button: the payment runs again.
            5 -> (target as ZomatoPayV3CartFragment).getViewModel().retryPayment()
        }
    }
}
