package androidx.appcompat.widget

import payments.zomato.paymentkit.nativeotp.view.NativeOTPActivity

/** The app's posted steps merged under one shrunk name: [b] picks the step run on [a]. */
class k2(val a: Any, val b: Int) : Runnable {
    override fun run() {
        when (b) {
            // The native OTP page closes once its error has been on screen.
            26 -> (a as NativeOTPActivity).finish()
            // The brand referral page's content ends above its bottom bar, so its last part scrolls clear of the bar.
            5 -> {
                val fragment = a as com.application.zomato.brandreferral.view.BrandReferralFragment
                val barHeight = fragment.bottomBarView?.takeIf { it.visibility == android.view.View.VISIBLE }?.height ?: 0
                fragment.contentView?.let { it.setPadding(it.paddingLeft, it.paddingTop, it.paddingRight, barHeight) }
            }
        }
    }
}
