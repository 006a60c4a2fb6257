package com.library.zomato.ordering.menucart.rv.data.cart

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** An applied promo row on the cart: its title, the popup its tap opens and the promo's state. */
class CartPromoAppliedData(val title: String? = null, private val popupObject: Any? = null, private val state: String? = null) : UniversalRvData {
    fun getPopupObject(): Any? = popupObject

    fun getState(): String? = state
}
