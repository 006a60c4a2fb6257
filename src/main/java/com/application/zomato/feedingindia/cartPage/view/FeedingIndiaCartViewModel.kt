package com.application.zomato.feedingindia.cartPage.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.zomato.feedingindia.cartPage.domain.CartPaymentListener
import com.zomato.ui.lib.snippets.GenericCartButton

/** Holds the donation cart button's state; each tap is posted to [paymentActionLD] for the page. */
class FeedingIndiaCartViewModel : ViewModel(), CartPaymentListener {
    override val cartButtonDataLD = MutableLiveData<GenericCartButton.GenericCartButtonData>()
    override val donateNowButtonDisabledStateLd = MutableLiveData<Boolean>()
    override val cartButtonError = MutableLiveData<String>()
    val paymentActionLD = MutableLiveData<String>()
    /** Whether the cart button shows. */
    val cartButtonVisibleLD = MutableLiveData<Boolean>()
    /** The donation was placed: the sheet closes a moment later. */
    val donationPlacedLD = MutableLiveData<Any?>()
    /** The progress animation of the donation being placed. */
    val dineActionProgressLD = MutableLiveData<com.zomato.android.zcommons.anim.DineActionProgressData>()

    override fun onChangePaymentClicked() {
        paymentActionLD.value = ACTION_CHANGE_PAYMENT
    }

    override fun onCheckoutClicked() {
        paymentActionLD.value = ACTION_CHECKOUT
    }

    override fun onDisabledStateClicked() {
        paymentActionLD.value = ACTION_DISABLED
    }

    companion object {
        const val ACTION_CHANGE_PAYMENT = "change_payment"
        const val ACTION_CHECKOUT = "checkout"
        const val ACTION_DISABLED = "disabled"
    }
}
