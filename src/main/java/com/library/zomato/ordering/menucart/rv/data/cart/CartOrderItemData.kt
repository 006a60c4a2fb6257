package com.library.zomato.ordering.menucart.rv.data.cart

/** An item row of the cart. */
open class CartOrderItemData
