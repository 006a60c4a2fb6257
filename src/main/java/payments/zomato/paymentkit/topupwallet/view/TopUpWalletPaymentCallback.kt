package payments.zomato.paymentkit.topupwallet.view

import android.app.Activity
import android.widget.Toast
import com.application.zomato.R
import payments.zomato.paymentkit.PaymentsFunctions

/** A paid top-up closes the page with OK; a failed one says so and stays. */
class TopUpWalletPaymentCallback(val activity: TopUpWalletActivity) : PaymentsFunctions.PaymentCallback {
    override fun onPaymentSuccess() {
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }

    override fun onPaymentFailure(message: String?) {
        Toast.makeText(activity, message ?: activity.getString(R.string.payment_failed), Toast.LENGTH_SHORT).show()
    }
}
