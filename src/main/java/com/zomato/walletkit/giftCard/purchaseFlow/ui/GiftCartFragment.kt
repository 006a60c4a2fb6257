package com.zomato.walletkit.giftCard.purchaseFlow.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.commons.network.Resource

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import android.content.Intent
import com.zomato.reviewsFeed.feedback.FeedbackResultObserver
import com.zomato.ui.lib.snippets.GenericCartButton

/**
 * The gift card cart; its "init_model" argument is the card request being bought. Its cart button
 * sits in [bottomLayout], which slides up the first time it shows ([isBottomLayoutAnimated]).
 */
class GiftCartFragment : Fragment() {
    var bottomLayout: View? = null
    var cartButton: GenericCartButton? = null
    var isBottomLayoutAnimated = false
    /** A screen to open for a result: its intent and request code. */
    val launchForResult = MutableLiveData<Pair<Intent, Int>?>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        launchForResult.observe(this, FeedbackResultObserver(this, 2))
    }

    /** The cart's state: the cart for the card being bought, loaded from the app's API, and its cart button. */
    class GiftCartViewModel : ViewModel() {
        val cartLD = MutableLiveData<Resource<Any?>>()
        val cartButtonLD = MutableLiveData<GenericCartButton.GenericCartButtonData?>()

        /** The gift card cart endpoint. */
        interface GiftCartService {
            @retrofit2.http.GET("gift_card/cart")
            fun fetchCart(): retrofit2.Call<com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCartResponse>
        }

        fun loadCart() {
            cartLD.value = Resource.loading()
            val call = try {
                com.library.zomato.commonskit.CommonsServiceLocator.createService(GiftCartService::class.java).fetchCart()
            } catch (e: IllegalStateException) {
                return
            }
            val main = android.os.Handler(android.os.Looper.getMainLooper())
            call.enqueue(object : retrofit2.Callback<com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCartResponse> {
                override fun onResponse(
                    call: retrofit2.Call<com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCartResponse>,
                    response: retrofit2.Response<com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCartResponse>,
                ) {
                    val body = response.body()
                    main.post {
                        if (response.isSuccessful && body != null) {
                            cartLD.value = Resource.success(body)
                            cartButtonLD.value = body.cartButton
                        } else cartLD.value = Resource.error(response.message())
                    }
                }

                override fun onFailure(call: retrofit2.Call<com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCartResponse>, t: Throwable) {
                    main.post { cartLD.value = Resource.error(t.message) }
                }
            })
        }

        /** The payment's status once known, and the action to run after a successful one. */
        val paymentStatusLD = MutableLiveData<com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCartPaymentStatusResponse?>()
        val successActionLD = MutableLiveData<com.zomato.ui.atomiclib.data.action.ActionItemData?>()

        fun handleSuccessAction(action: com.zomato.ui.atomiclib.data.action.ActionItemData?, isAfterPayment: Boolean) {
            successActionLD.value = action
            // A card bought closes the purchase flow's page.
            if (isAfterPayment) com.zomato.commons.events.EventBus.post(com.zomato.commons.events.BusEvent(GiftCardLandingPageActivity.GiftCardPurchaseEvent, action))
        }
    }

    /** Shown while the payment's status is awaited. */
    var loaderView: View? = null

    val viewModel: GiftCartViewModel?
        get() = if (isAdded) ViewModelProvider(this).get(GiftCartViewModel::class.java) else null

    /** The user's profile (name, phone) was updated: the cart loads again. */
    val profileUpdatedLD = MutableLiveData<Any?>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val button = GenericCartButton(inflater.context)
        cartButton = button
        val bottom = FrameLayout(inflater.context).apply {
            visibility = View.GONE
            addView(button)
        }
        bottomLayout = bottom
        loaderView = android.widget.ProgressBar(inflater.context).apply { visibility = View.GONE }
        return FrameLayout(inflater.context).apply { addView(bottom, FrameLayout.LayoutParams(-1, -2, android.view.Gravity.BOTTOM)); addView(loaderView) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        profileUpdatedLD.observe(viewLifecycleOwner, androidx.camera.camera2.internal.i0(this, 26))
        // The cart button shows under the cart once the cart has loaded.
        viewModel?.cartButtonLD?.observe(viewLifecycleOwner, com.application.zomato.bookmarks.views.actionsheets.DispatchingObserver(this, 28))
        if (savedInstanceState == null) viewModel?.loadCart()
        // A payment's status is handled once the page is laid out.
        viewModel?.paymentStatusLD?.observe(viewLifecycleOwner) { view.post(androidx.camera.core.v1(10, this, it)) }
    }
}
