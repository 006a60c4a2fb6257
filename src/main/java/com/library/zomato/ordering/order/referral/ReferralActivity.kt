package com.library.zomato.ordering.order.referral

import androidx.appcompat.app.AppCompatActivity

/** The refer-a-friend page; its share button shares the promo code. */
class ReferralActivity : AppCompatActivity() {
    class ReferralViewModel(
        var promoCode: String? = null,
        var isShareEnabled: Boolean = false,
        var listener: Any? = null,
    )

    val viewModel = ReferralViewModel()
}
