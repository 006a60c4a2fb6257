package com.application.zomato.phoneverification.view

import android.view.View

/** Clicks of the OTP screen by kind: 0 is the toolbar's "Skip". */
class OTPVerificationClickListener(val activity: OTPVerificationActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> activity.onSkipClicked()
        }
    }
}
