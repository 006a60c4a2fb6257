package com.application.zomato.feedingindia.cartPage.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.zomato.app.answerOnMain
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

    /** The cart's rows (its donation options and checkboxes), as loaded. */
    val itemsLD = MutableLiveData<List<com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData>>()

    /** The donation cart: its rows and its cart button's data, whether it shows, is disabled, and its error. */
    class FeedingIndiaCartResponse(val results: List<com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData>? = null,
        @com.google.gson.annotations.SerializedName("cart_button") val cartButton: GenericCartButton.GenericCartButtonData? = null,
        @com.google.gson.annotations.SerializedName("show_cart_button") val showCartButton: Boolean? = null,
        @com.google.gson.annotations.SerializedName("disabled") val disabled: Boolean? = null,
        @com.google.gson.annotations.SerializedName("error") val error: String? = null)

    interface FeedingIndiaCartService {
        @retrofit2.http.GET("feeding_india/cart")
        fun getCart(): retrofit2.Call<FeedingIndiaCartResponse>
    }

    /** Loads the cart: its rows, then its button's error and state before its data, which shows them. */
    fun loadCart() = com.library.zomato.commonskit.CommonsServiceLocator.createService(FeedingIndiaCartService::class.java).getCart().answerOnMain {
        itemsLD.value = it.results.orEmpty()
        cartButtonError.value = it.error.orEmpty()
        donateNowButtonDisabledStateLd.value = it.disabled ?: false
        it.cartButton?.let { button -> cartButtonDataLD.value = button }
        cartButtonVisibleLD.value = it.showCartButton ?: true
    }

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
