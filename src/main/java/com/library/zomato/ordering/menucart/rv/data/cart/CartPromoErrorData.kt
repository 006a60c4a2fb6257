package com.library.zomato.ordering.menucart.rv.data.cart

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A promo error row on the cart: the state the promo is in. */
class CartPromoErrorData(val title: String? = null, val state: String? = null) : UniversalRvData
