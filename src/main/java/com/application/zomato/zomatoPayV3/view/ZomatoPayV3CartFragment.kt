package com.application.zomato.zomatoPayV3.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.camera.camera2.internal.m
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.bookmarks.views.actionsheets.ObserverDispatcher
import com.application.zomato.bookmarks.views.actionsheets.SwitchObserver
import com.zomato.cartkit.ChildFragmentLoader
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import payments.zomato.paymentkit.basePaymentHelper.PaymentFailureData

/** The ZomatoPay bill page; the card payment without CVV opens in its own container once the page is shown. */
class ZomatoPayV3CartFragment : Fragment(), ChildFragmentLoader.Host {
    /** Makes the page of the no-CVV payment flow, when there is one. */
    var noCvvFlowFactory: (() -> Fragment)? = null

    override fun createChildFragment(): Fragment? = noCvvFlowFactory?.invoke()

    /** How the bill page was opened: a dining-package purchase or a plain bill. */
    class ZomatoPayV3InitModel(val resId: Int = 0, val flowType: String? = null) : java.io.Serializable {
        fun isDiningPackageFlow(): Boolean = flowType == DINING_PACKAGE_FLOW
    }

    /** The cart being paid: how it was opened and the items picked (item id to quantity). */
    class CartDataProvider(val initModel: ZomatoPayV3InitModel?) {
        val selectedItems = HashMap<String, Int>()
    }

    class ZomatoPayV3CartViewModel : com.application.zomato.zomatoPayV3.viewmodel.ZomatoPayV3CartViewModelImpl() {
        /** The cart being paid, once the page has it. */
        var cartProvider: CartDataProvider? = null

        override val billedResId: Int get() = getResId()

        /** The payment failure shown on the page; null hides it. */
        val paymentFailureLD = MutableLiveData<PaymentFailureData?>()

        /** Asks the page to open the payment method picker. */
        val changePaymentMethodEvent = MutableLiveData<Unit>()

        /** Asks for the payment to run again. */
        val retryPaymentEvent = MutableLiveData<Unit>()

        /** The page response whose action has already been handed to the page. */
        var handledPageData: Any? = null

        fun getCartDataProvider(): CartDataProvider? = cartProvider
        fun getResId(): Int = cartProvider?.initModel?.resId ?: 0

        override fun retryPayment() {
            paymentFailureLD.value = null
            retryPaymentEvent.value = Unit
        }

        fun changePaymentMethod() {
            paymentFailureLD.value = null
            changePaymentMethodEvent.value = Unit
        }
    }

    /** The page's host hears when an action of the page was carried out. */
    interface Listener {
        fun onActionResolved()
    }

    var listener: Listener? = null

    /** The page's views: the payment failure panel and the loader over the page. */
    class Binding(val root: View, val llFail: LinearLayout, val loaderView: com.zomato.ui.lib.atom.ZLoaderView)

    /** An event of the cart, for the activity hosting it. */
    val cartEventLD = MutableLiveData<Any?>()

    /** Whether the page's loader shows. */
    val loaderLD = androidx.lifecycle.MutableLiveData<Boolean?>()

    lateinit var binding: Binding

    fun getViewModel(): ZomatoPayV3CartViewModel = ViewModelProvider(this).get(ZomatoPayV3CartViewModel::class.java)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = FrameLayout(context).apply { id = R.id.no_cvv_flow_container }
        val llFail = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; visibility = View.GONE }
        llFail.addView(ZTextView(context).apply { id = R.id.tv_fail_title })
        llFail.addView(ZTextView(context).apply { id = R.id.tv_fail_subtitle })
        llFail.addView(ZButton(context).apply { id = R.id.btn_retry })
        llFail.addView(ZButton(context).apply { id = R.id.btn_change })
        root.addView(llFail)
        root.addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(ZTextView(context).also { headerTitle = it })
            addView(ZTextView(context).also { headerSubtitle = it })
        })
        val loader = com.zomato.ui.lib.atom.ZLoaderView(context).apply { visibility = View.GONE }
        root.addView(loader)
        binding = Binding(root, llFail, loader)
        return root
    }

    /** What the page's host does next once a step of the payment is done. */
    val nextActionLD: MutableLiveData<com.library.zomato.ordering.menucart.rv.data.cart.CartNextActionData>
        get() = getViewModel().nextActionLD

    /** The bill's header: its title and subtitle. */
    var headerTitle: ZTextView? = null
    var headerSubtitle: ZTextView? = null

    /** Shows the loaded bill's header. */
    fun setHeader(header: com.application.zomato.zomatoPayV3.data.ZomatoPayV3HeaderData?) {
        headerTitle?.text = header?.titleData?.text
        headerSubtitle?.text = header?.subtitleData?.text
    }

    /** An action the page has to carry out (from its snippets or the server). */
    val actionItemLD = MutableLiveData<ActionItemData?>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        nextActionLD.observe(viewLifecycleOwner, com.application.zomato.tabbed.home.LiveDataObserver(this, 2))
        actionItemLD.observe(viewLifecycleOwner, ObserverDispatcher(this, 11))
        getViewModel().paymentFailureLD.observe(viewLifecycleOwner, SwitchObserver(this, 9))
        loaderLD.observe(viewLifecycleOwner, com.application.zomato.newRestaurant.view.LiveDataCallbackRouter(this, 4))
        cartEventLD.observe(viewLifecycleOwner, com.application.zomato.bookmarks.views.actionsheets.LiveDataObserverDispatcher(this, 5))
        view.post(m(this, 3))
        getViewModel().pageDataLD.observe(viewLifecycleOwner) {
            setHeader(it.data?.header)
            if (it !== getViewModel().handledPageData) {
                getViewModel().handledPageData = it
                it.data?.action?.let { action -> actionItemLD.value = action }
            }
        }
        if (savedInstanceState == null) {
            // The link's restaurant and flow (its query parameters) make the cart being paid.
            getViewModel().cartProvider = CartDataProvider(ZomatoPayV3InitModel(arguments?.getString("res_id")?.toIntOrNull() ?: 0, arguments?.getString("flow_type")))
            getViewModel().refreshCart()
        }
    }

    companion object {
        const val DINING_PACKAGE_FLOW = "dining_packages"
    }
}
