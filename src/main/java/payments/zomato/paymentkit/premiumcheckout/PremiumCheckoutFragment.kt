package payments.zomato.paymentkit.premiumcheckout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment

/**
 * The premium checkout page. While its state is "crystal_polling_state" it polls the order's payment status; coming
 * back to the page starts polling again.
 */
class PremiumCheckoutFragment : Fragment() {
    var currentState: String? = null
    var shouldPoll = false

    /** How many times polling was started. */
    var pollStarts = 0
        private set

    fun startPolling() {
        if (shouldPoll) pollStarts++
    }

    /** What the page is opened with: its state. */
    class PageData(@com.google.gson.annotations.SerializedName("state") val state: String? = null)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        payments.zomato.paymentkit.clickActions.PaymentClickActionResolver.pageData(this, PageData::class.java)?.let { currentState = it.state }
        return FrameLayout(inflater.context)
    }

    override fun onResume() {
        super.onResume()
        view?.post(androidx.camera.core.e1(11, this, null))
    }
}
