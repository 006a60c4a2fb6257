package com.application.zomato.gold.newgold.cart.views
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.menucart.NewCartButton

import androidx.lifecycle.ViewModel

/** The gold cart's state; [cartState] is the step the cart is at (for example 300 once proceeding). */
class GoldCartViewModel : ViewModel() {
    var cartState: Int = 0

    /** The cart button's data; null hides the button. */
    val cartButtonDataLD = MutableLiveData<NewCartButton.CartButtonData?>()
}
