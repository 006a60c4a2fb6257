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
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import kotlinx.coroutines.launch
import payments.zomato.paymentkit.clickActions.PaymentClickActionResolver
import payments.zomato.paymentkit.common.PaymentHeaders
import payments.zomato.paymentkit.common.PaymentsSdk
import payments.zomato.paymentkit.common.RendererUtils
import payments.zomato.paymentkit.popup.PaymentsPopupType1Data
import payments.zomato.paymentkit.popup.PaymentsPopupType1Dialog

/**
 * The payment options page: it loads its rows through the payments API (again on each refresh), its loader showing while
 * [loading] is true; a picked row's action is handed back as the result; a popup from the server is shown by the host, or by the
 * page itself when the host shows none.
 */
class PaymentOptionsFragment : Fragment(), PaymentsPopupType1Dialog.Listener {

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
        interactionListener = activity as? InteractionListener ?: object : InteractionListener {
            override fun showPopup(popup: Popup?) {
                popup ?: return
                PaymentsPopupType1Dialog.newInstance(PaymentsPopupType1Data(TextData(popup.title), popup.positiveButton, popup.positiveButton?.clickAction))
                    .show(childFragmentManager, "PaymentsPopupType1Dialog")
            }
        }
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
            addView(RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context)
                adapter = this@PaymentOptionsFragment.adapter
            })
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
        viewModel?.refreshes?.observe(viewLifecycleOwner) { loadPage() }
    }

    /** The page's rows; a picked row's action is the page's result. */
    val adapter = UniversalAdapter(RendererUtils.getRenderers { action ->
        result.value = PaymentOptionsUtils.ResultData(action?.actionType ?: "", action?.actionData as? java.io.Serializable)
    })

    /** Loads the page through the payments API; a failed load leaves it as it is. */
    fun loadPage() {
        loading.value = true
        viewLifecycleOwner.lifecycleScope.launch {
            val page = try {
                PaymentsSdk.paymentsService?.getPaymentOptionsV5(PaymentHeaders.getHeaderMap(requireContext()))?.body()?.response
            } catch (e: Exception) {
                null
            }
            loading.value = false
            page ?: return@launch
            adapter.setData(page.results.orEmpty().mapNotNull { it.data })
            insufficientBalance.value = page.insufficientBalance == true
            popup.value = page.popup
        }
    }

    /** The popup's button carries out its action as a payment action. */
    override fun onActionClicked(actionItemData: ActionItemData?) {
        val activity = activity ?: return
        actionItemData?.let { PaymentClickActionResolver.resolve(activity, it, null, null, 0) }
    }
}

/** The payment options page (v5) as the server sends it: its rows, a popup to show and whether the balance falls short. */
class PaymentOptionsV5Page(
    @SerializedName("results") val results: List<com.zomato.walletkit.wallet.cart.ZWalletCartRow>? = null,
    @SerializedName("popup") val popup: Popup? = null,
    @SerializedName("insufficient_balance") val insufficientBalance: Boolean? = null,
)
