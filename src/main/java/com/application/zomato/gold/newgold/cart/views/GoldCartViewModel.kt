package com.application.zomato.gold.newgold.cart.views

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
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
