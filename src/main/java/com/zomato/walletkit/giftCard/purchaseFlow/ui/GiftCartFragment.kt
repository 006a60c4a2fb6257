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

    /** The cart's state: loading the cart for the card being bought. */
    class GiftCartViewModel : ViewModel() {
        val cartLD = MutableLiveData<Resource<Any?>>()

        fun loadCart() {
            cartLD.value = Resource.loading()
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
        return FrameLayout(inflater.context).apply { addView(bottom); addView(loaderView) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        profileUpdatedLD.observe(viewLifecycleOwner, androidx.camera.camera2.internal.i0(this, 26))
        // A payment's status is handled once the page is laid out.
        viewModel?.paymentStatusLD?.observe(viewLifecycleOwner) { view.post(androidx.camera.core.v1(10, this, it)) }
    }
}
