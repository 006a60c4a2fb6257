package com.library.zomato.ordering.menucart.rv.data.cart

/** An item row of the cart. */
open class CartOrderItemData(val orderItem: com.library.zomato.ordering.data.OrderItem? = null) : com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
