package payments.zomato.paymentkit.paymentspagev5.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.commons.events.BusEvent
import com.zomato.commons.events.EventBus
import com.zomato.library.locations.address.v2.views.SecondaryMultiTargetObserver
import com.zomato.library.locations.search.ui.DispatchObserver
import com.zomato.reviewsFeed.feedback.FeedbackEventObserver
import com.zomato.reviewsFeed.feedback.FeedbackResultObserver
import com.zomato.library.mediakit.reviews.writereview.WriteReviewObserver
import payments.zomato.paymentkit.paymentspagev5.PaymentOptionsUtils
import payments.zomato.paymentkit.models.Response.Popup

/** The payment options page; its loader shows while [loading] is true. */
class PaymentOptionsFragment : Fragment() {

    var loaderView: View? = null
    var insufficientBalanceView: View? = null
    val loading = MutableLiveData<Boolean>()

    /** The page's host: it shows the popups the server sends. */
    interface InteractionListener {
        fun showPopup(popup: Popup?)
    }

    var interactionListener: InteractionListener? = null
    val popup = MutableLiveData<Popup?>()
    /** The picked method, handed back to the caller. */
    val result = MutableLiveData<PaymentOptionsUtils.ResultData?>()
    val insufficientBalance = MutableLiveData<Boolean>()

    /** The payment options shown; [refreshPaymentOptions] asks for them again ([refreshes] counts the asks). */
    class PaymentOptionsViewModel : ViewModel() {
        val refreshes = MutableLiveData(0)

        fun refreshPaymentOptions(force: Boolean) {
            if (force) refreshes.value = (refreshes.value ?: 0) + 1
        }
    }

    var viewModel: PaymentOptionsViewModel? = null

    @Suppress("UNCHECKED_CAST")
    private val refreshObserver = SecondaryMultiTargetObserver(this, 7) as Observer<BusEvent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        interactionListener = activity as? InteractionListener
        viewModel = ViewModelProvider(this)[PaymentOptionsViewModel::class.java]
        EventBus.register(REFRESH_PAYMENT_OPTIONS_EVENT, refreshObserver)
    }

    override fun onDestroy() {
        EventBus.unregister(REFRESH_PAYMENT_OPTIONS_EVENT, refreshObserver)
        super.onDestroy()
    }

    companion object {
        const val REFRESH_PAYMENT_OPTIONS_EVENT = "refresh_payment_options"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        loaderView = ProgressBar(inflater.context)
        insufficientBalanceView = View(inflater.context).apply { visibility = View.GONE }
        return FrameLayout(inflater.context).apply {
            addView(loaderView)
            addView(insufficientBalanceView)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loading.observe(viewLifecycleOwner, DispatchObserver(this, 10))
        popup.observe(viewLifecycleOwner, FeedbackEventObserver(this, 4))
        result.observe(viewLifecycleOwner, FeedbackResultObserver(this, 6))
        insufficientBalance.observe(viewLifecycleOwner, WriteReviewObserver(this, 7))
    }
}
