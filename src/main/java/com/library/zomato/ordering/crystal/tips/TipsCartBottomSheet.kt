package com.library.zomato.ordering.crystal.tips

import com.application.zomato.app.loadInto
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.language.sideProfile.genericForm.GenericFormClickListener
import com.application.zomato.language.sideProfile.genericForm.SwitchingClickListener
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** The tip cart sheet: the tips list and a footer with the custom tip input and its cancel. */
class TipsCartBottomSheet : DialogFragment() {

    private val tipsAdapter = UniversalAdapter(listOf(com.zomato.ui.lib.utils.rv.viewrenderer.TipsSnippetViewRendererType3()))

    fun getTipsAdapter(): UniversalAdapter = tipsAdapter

    lateinit var footerContainer: LinearLayout
    lateinit var customTipInput: EditText

    /** The payment failure cover (title, message, retry and change-method buttons). */
    lateinit var pgFailure: View

    /** Pays the tip again after a failed payment. */
    interface PaymentHandler {
        fun retryPayment()
    }

    var paymentHandler: PaymentHandler? = null

    /** The page that opened the sheet: it hears the tip was paid and runs what follows. */
    interface Listener {
        fun onPaymentCompleted()
        fun handleAction(action: com.zomato.ui.atomiclib.data.action.ActionItemData)
    }

    var listener: Listener? = null

    /** Set once the tip is paid, before the sheet closes. */
    var hasPaymentCompleted = false

    /** The tip payment's outcome. */
    val paymentStatusLD = androidx.lifecycle.MutableLiveData<payments.zomato.paymentkit.basePaymentHelper.PaymentStatusResult?>()

    /** Hears that another payment method is wanted after a failed payment. */
    interface TipsCartListener {
        fun onChangePaymentClicked()
    }

    var tipsCartListener: TipsCartListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        root.addView(RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = tipsAdapter
        })
        footerContainer = LinearLayout(context).also { root.addView(it) }
        customTipInput = EditText(context).also { footerContainer.addView(it) }
        TextView(context).also { footerContainer.addView(it) }.setOnClickListener(GenericFormClickListener(this, 10))
        TextView(context).also { footerContainer.addView(it) }.setOnClickListener(SwitchingClickListener(this, 12))
        pgFailure = inflater.inflate(com.application.zomato.R.layout.layout_payment_failure, root, false).also { root.addView(it) }
        pgFailure.findViewById<View>(com.application.zomato.R.id.btn_retry).setOnClickListener(com.application.zomato.language.sideProfile.TaggedClickListener(this, 7))
        pgFailure.findViewById<View>(com.application.zomato.R.id.btn_change).setOnClickListener(com.application.zomato.user.profile.view.ClickDispatcher(this, 2))
        return root
    }

    /** Runs the sheet's delayed steps (made on first use). */
    var handler: android.os.Handler? = null

    /** The tip was paid: the sheet closes a second later. */
    val tipPaidLD = androidx.lifecycle.MutableLiveData<Any?>()

    /** An error message to show as a toast. */
    val errorLD = androidx.lifecycle.MutableLiveData<String?>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        errorLD.observe(viewLifecycleOwner, com.application.zomato.tabbed.home.LiveDataObserver(this, 6))
        paymentStatusLD.observe(viewLifecycleOwner, com.application.zomato.bookmarks.views.actionsheets.SwitchObserver(this, 11))
        tipPaidLD.observe(viewLifecycleOwner, com.application.zomato.newRestaurant.view.LiveDataCallbackRouter(this, 8))
        paymentFailureLD.observe(viewLifecycleOwner, com.application.zomato.bookmarks.views.actionsheets.DispatchingObserver(this, 9))
        // The tip rows are loaded from the app's API.
        androidx.lifecycle.MutableLiveData<com.zomato.commons.network.Resource<TipsPage>>().also { loaded ->
            loaded.observe(viewLifecycleOwner) { it.data?.items?.let { items -> tipsAdapter.setData(items) } }
            com.zomato.commons.network.retrofit.RetrofitHelper.getService(TipsService::class.java, com.application.zomato.app.ZomatoNetworkConfig.CLIENT_NAME)
                .getTips().loadInto(loaded)
        }
    }

    /** A loaded tip page: its rows. */
    class TipsPage(val items: List<com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData>? = null)

    /** The tip page on the app's network client (the path is ours). */
    interface TipsService {
        @retrofit2.http.GET("tips")
        fun getTips(): retrofit2.Call<TipsPage>
    }

    /** A failed tip payment: the failure cover shows it (null hides the cover). */
    val paymentFailureLD = androidx.lifecycle.MutableLiveData<payments.zomato.paymentkit.basePaymentHelper.PaymentFailureData?>()

    fun showCustomTipInput(show: Boolean) {
        customTipInput.visibility = if (show) View.VISIBLE else View.GONE
        if (!show) customTipInput.text = null
    }
}
