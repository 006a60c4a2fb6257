/*
 * Reads the promo code from the launching intent and derives from it whether sharing is enabled.
 * Shows a button labelled with the code, and a tap on it goes to a dispatch listener bound to this
 * activity.
 */
package com.library.zomato.ordering.order.referral

import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity

/** The refer-a-friend page (the promo code comes as the "promo_code" extra); its share button shares the promo code. */
class ReferralActivity : AppCompatActivity() {
    class ReferralViewModel(
        var promoCode: String? = null,
        var isShareEnabled: Boolean = false,
        var listener: Any? = null,
    )

    val viewModel = ReferralViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.promoCode = intent.getStringExtra(EXTRA_PROMO_CODE)
        /**
         * For example, an intent without the extra gives a null code, so sharing is disabled; an
         * empty code also disables it.
         */
        viewModel.isShareEnabled = !viewModel.promoCode.isNullOrEmpty()
        viewModel.listener = object : ReferralListener {
            override val context get() = this@ReferralActivity
        }
        setContentView(Button(this).apply {
            text = viewModel.promoCode
            setOnClickListener(com.application.zomato.gold.newgold.history.ClickDispatchListener(this@ReferralActivity, 13))
        })
    }

    companion object {
        const val EXTRA_PROMO_CODE = "promo_code"
    }
}
