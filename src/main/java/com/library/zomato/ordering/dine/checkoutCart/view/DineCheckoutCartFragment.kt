package com.library.zomato.ordering.dine.checkoutCart.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.application.zomato.red.screens.cancelmembership.MultiActionClickListener
import com.library.zomato.ordering.dine.commons.cart.DineCartPaymentFailureUIData
import com.application.zomato.app.answerOrNullOnMain
import com.library.zomato.commonskit.CommonsServiceLocator

/** The dine checkout cart; a failed payment shows a view whose tap changes the payment method and hides it. */
class DineCheckoutCartFragment : Fragment() {

    var paymentFailureView: View? = null
    var retryButton: View? = null
    var cartButtonContainer: View? = null
    var cartButton: com.zomato.ui.lib.snippets.GenericCartButton? = null
    /** The cart button slides up only the first time it shows. */
    var hasAnimatedCartButton = false
    /** The cart button's content; null hides it. */
    val cartButtonLD = androidx.lifecycle.MutableLiveData<com.zomato.ui.lib.snippets.GenericCartButton.GenericCartButtonData?>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val retry = FrameLayout(inflater.context)
        retryButton = retry
        val failure = FrameLayout(inflater.context).apply { visibility = View.GONE; addView(retry) }
        paymentFailureView = failure
        val button = com.zomato.ui.lib.snippets.GenericCartButton(inflater.context)
        cartButton = button
        cartButtonContainer = FrameLayout(inflater.context).apply { visibility = View.GONE; addView(button) }
        return FrameLayout(inflater.context).apply { addView(failure); addView(cartButtonContainer, FrameLayout.LayoutParams(-1, -2, android.view.Gravity.BOTTOM)) }
    }

    /** The message of a successful payment, and an action the page has to carry out. */
    val paymentSuccessLD = androidx.lifecycle.MutableLiveData<String?>()
    val actionItemLD = androidx.lifecycle.MutableLiveData<com.zomato.ui.atomiclib.data.action.ActionItemData?>()

    /** The parent fragment, else the activity, when it is a [type]. */
    fun <T> get(type: Class<T>): T? =
        (parentFragment?.takeIf { type.isInstance(it) } ?: activity?.takeIf { type.isInstance(it) })?.let { type.cast(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cartButtonLD.observe(viewLifecycleOwner, com.application.zomato.tabbed.home.LiveDataObserver(this, 7))
        paymentSuccessLD.observe(viewLifecycleOwner, com.application.zomato.bookmarks.views.actionsheets.ObserverDispatcher(this, 13))
        actionItemLD.observe(viewLifecycleOwner, com.application.zomato.bookmarks.views.actionsheets.SwitchObserver(this, 12))
        startActivityForResultLD.observe(viewLifecycleOwner, com.application.zomato.newRestaurant.view.LiveDataCallbackRouter(this, 9))
        popupLD.observe(viewLifecycleOwner, com.application.zomato.bookmarks.views.actionsheets.DispatchingObserver(this, 10))
        CommonsServiceLocator.createService(DineCheckoutCartService::class.java).getCartButton().answerOrNullOnMain { cartButtonLD.value = it }
    }

    /** The dine checkout cart's button on the app's network client. */
    interface DineCheckoutCartService {
        @retrofit2.http.GET("dine/checkout_cart")
        fun getCartButton(): retrofit2.Call<com.zomato.ui.lib.snippets.GenericCartButton.GenericCartButtonData>
    }

    /** A popup the cart asks to show over the page. */
    val popupLD = androidx.lifecycle.MutableLiveData<com.library.zomato.ordering.dine.commons.snippets.popup.ZDinePopupData?>()

    /** A screen to open for a result: its intent and request code. */
    val startActivityForResultLD = androidx.lifecycle.MutableLiveData<Pair<android.content.Intent, Int>>()

    fun showPaymentFailure(data: DineCartPaymentFailureUIData?) {
        paymentFailureView?.visibility = View.VISIBLE
        paymentFailureView?.setOnClickListener(MultiActionClickListener(5, data, this))
        retryButton?.setOnClickListener(com.application.zomato.login.ClickDispatcher(3, data, this))
    }
}
