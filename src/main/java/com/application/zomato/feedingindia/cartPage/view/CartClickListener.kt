package com.application.zomato.feedingindia.cartPage.view

import android.view.View
import com.application.zomato.zomatoPayV3.view.ZomatoPayV3CartFragment

/** Click handler shared by cart pages; [kind] picks the page and the button. */
class CartClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            // The payment failure panel's change button: pick another payment method.
            6 -> (target as ZomatoPayV3CartFragment).getViewModel().changePaymentMethod()
        }
    }
}
