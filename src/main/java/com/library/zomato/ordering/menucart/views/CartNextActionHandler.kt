package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.rv.data.cart.CartNextActionData

/** A cart host that carries out the step a cart flow asks for next. */
interface CartNextActionHandler {
    fun onCartNextAction(data: CartNextActionData)
}
