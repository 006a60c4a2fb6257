package payments.zomato.paymentkit.nativeotp.view

import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.zomato.library.locations.search.ui.DispatchObserver

/** The bank's OTP page of a card payment; an OTP read for the user ([otp]) fills its field. */
class NativeOTPActivity : AppCompatActivity() {

    val otp = MutableLiveData<String?>()
    var otpEditText: EditText? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        otpEditText = EditText(this).also { setContentView(it) }
        otp.observe(this, DispatchObserver(this, 9))
    }

    companion object {
        /** Fills the OTP field with [otp]; a null OTP leaves it as it is. */
        @JvmStatic
        fun handleOtp(activity: NativeOTPActivity, otp: String?) {
            otp ?: return
            activity.otpEditText?.setText(otp)
        }
    }
}
