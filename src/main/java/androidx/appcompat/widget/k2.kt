package androidx.appcompat.widget

import payments.zomato.paymentkit.nativeotp.view.NativeOTPActivity

/** The app's posted steps merged under one shrunk name: [b] picks the step run on [a]. */
class k2(val a: Any, val b: Int) : Runnable {
    override fun run() {
        when (b) {
            // The native OTP page closes once its error has been on screen.
            26 -> (a as NativeOTPActivity).finish()
        }
    }
}
