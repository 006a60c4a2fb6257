package com.application.zomato.gold.newgold.cart.views

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.zomato.app.answerOnMain
import com.library.zomato.ordering.menucart.NewCartButton

/** The gold cart's state; [cartState] is the step the cart is at (for example 300 once proceeding). */
class GoldCartViewModel : ViewModel() {
    var cartState: Int = 0

    /** The cart's proceed button: its action runs on a tap, or, with none, the cart proceeds. */
    val proceedButtonData = MutableLiveData<com.zomato.ui.atomiclib.data.button.ButtonData?>(null)
    /** The cart button's data; null hides the button. */
    val cartButtonDataLD = MutableLiveData<NewCartButton.CartButtonData?>()

    /** Whether the cart button can be tapped. */
    val cartButtonEnabledLD = MutableLiveData<Boolean?>()

    /** The cart's rows, as loaded. */
    val itemsLD = MutableLiveData<List<com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData>>()

    /** The gold cart page: its rows, its proceed button and its cart button with whether it can be tapped. */
    class GoldCartResponse(val results: List<com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData>? = null,
        @com.google.gson.annotations.SerializedName("proceed_button") val proceedButton: com.zomato.ui.atomiclib.data.button.ButtonData? = null,
        @com.google.gson.annotations.SerializedName("cart_button") val cartButton: NewCartButton.CartButtonData? = null,
        @com.google.gson.annotations.SerializedName("cart_button_enabled") val cartButtonEnabled: Boolean? = null)

    interface GoldCartService {
        @retrofit2.http.GET("gold/cart")
        fun getCart(): retrofit2.Call<GoldCartResponse>
    }

    /** Loads the cart: its rows, buttons and the cart button's state. */
    fun loadCart() = com.library.zomato.commonskit.CommonsServiceLocator.createService(GoldCartService::class.java).getCart().answerOnMain {
        itemsLD.value = it.results.orEmpty()
        proceedButtonData.value = it.proceedButton
        cartButtonDataLD.value = it.cartButton
        cartButtonEnabledLD.value = it.cartButtonEnabled
    }

    /** Fires when the user proceeds from the cart (to payment). */
    val proceedEvent = MutableLiveData<Int>()

    /** Moves the cart to step [state]. */
    fun updateCart(state: Int) {
        cartState = state
    }

    fun onProceedClicked() {
        proceedEvent.value = cartState
    }
}
