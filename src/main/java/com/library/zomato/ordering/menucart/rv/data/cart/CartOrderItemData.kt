package com.library.zomato.ordering.menucart.rv.data.cart

/** An item row of the cart. */
open class CartOrderItemData(var orderItem: com.library.zomato.ordering.data.OrderItem? = null)
