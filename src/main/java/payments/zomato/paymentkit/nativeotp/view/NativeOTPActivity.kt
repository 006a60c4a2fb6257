package payments.zomato.paymentkit.nativeotp.view

import payments.zomato.paymentkit.webview.PaymentWebViewHelper
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.zomato.library.locations.search.ui.DispatchObserver
import com.zomato.reviewsFeed.feedback.FeedbackEventObserver
import com.zomato.reviewsFeed.feedback.FeedbackResultObserver
import com.zomato.library.mediakit.reviews.writereview.WriteReviewObserver
import payments.zomato.paymentkit.nativeotp.utils.OtpPageData
import payments.zomato.paymentkit.nativeotp.viewmodel.NativeOTPStatusObj
import payments.zomato.paymentkit.tracking.PaymentsAnalytics

/**
 * The bank's OTP page of a card payment; an OTP read for the user ([otp]) fills its field. The bank's own page (extra
 * "bank_page_url") stays out of sight: the verify button hands it the OTP entered.
 */
class NativeOTPActivity : AppCompatActivity() {

    val otp = MutableLiveData<String?>()
    var otpEditText: EditText? = null
    /** How the payment ended, when it failed. */
    val status = MutableLiveData<NativeOTPStatusObj?>()
    /** The extras the page was opened with ("track_id", "is_no_cvv_flow"). */
    var extrasBundle: Bundle? = null
    lateinit var nativeOTPErrorText: TextView
    var nativeOTPErrorContainer: View? = null
    var infoText: TextView? = null
    val info = MutableLiveData<String?>()
    val pageData = MutableLiveData<OtpPageData?>()
    var containerView: View? = null
    var headerImageView: ImageView? = null
    var titleTextView: TextView? = null
    var subtitleTextView: TextView? = null
    var verifyButton: Button? = null
    /** Drives the bank's page. */
    var webViewHelper: PaymentWebViewHelper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        extrasBundle = intent.extras
        nativeOTPErrorText = TextView(this)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            containerView = this
            headerImageView = ImageView(context).also { addView(it) }
            titleTextView = TextView(context).also { addView(it) }
            subtitleTextView = TextView(context).also { addView(it) }
            infoText = TextView(context).also { addView(it) }
            otpEditText = EditText(context).also { addView(it) }
            nativeOTPErrorContainer = FrameLayout(context).apply {
                visibility = View.GONE
                addView(nativeOTPErrorText)
            }.also { addView(it) }
            verifyButton = Button(context).also { addView(it) }
            val bankPage = android.webkit.WebView(context).apply { visibility = View.GONE }.also { addView(it) }
            intent.getStringExtra("bank_page_url")?.let { bankPage.loadUrl(it) }
            webViewHelper = PaymentWebViewHelper(bankPage)
        })
        verifyButton?.setOnClickListener { webViewHelper?.runScript("javascript:submitOtp('${otpEditText?.text}')") }
        status.observe(this, FeedbackEventObserver(this, 3))
        info.observe(this, FeedbackResultObserver(this, 5))
        pageData.observe(this, WriteReviewObserver(this, 6))
        otp.observe(this, DispatchObserver(this, 9))
    }

    /** The OTP field takes as many digits as the page's OTP has. */
    fun bindOtpData(otpData: OtpPageData.OtpData?) {
        val length = otpData?.length ?: return
        otpEditText?.filters = arrayOf(InputFilter.LengthFilter(length))
    }

    fun trackEvent(eventName: String) {
        PaymentsAnalytics.trackEvent(eventName, extrasBundle?.getString("track_id"))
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
