package com.library.zomato.ordering.menucart.rv.data

/** Item [itemId] can be added at most [maxQuantity] times. */
class MenuItemMaxQuantityAllowedPayload(val itemId: String?, val maxQuantity: Int)
