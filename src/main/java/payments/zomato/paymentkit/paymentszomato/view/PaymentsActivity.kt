package payments.zomato.paymentkit.paymentszomato.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.zomato.library.locations.address.v2.views.SecondaryMultiTargetObserver

/** The payments screen; a payment that needs the bank's OTP page opens it with [otpBundle]. */
class PaymentsActivity : AppCompatActivity() {

    val otpRequestCode = 1003
    val otpBundle = MutableLiveData<Bundle>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        otpBundle.observe(this, SecondaryMultiTargetObserver(this, 8))
    }
}
