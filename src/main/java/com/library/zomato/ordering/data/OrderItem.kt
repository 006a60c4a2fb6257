package com.library.zomato.ordering.data

import java.io.Serializable

/** An item of an order: which item and how many. */
open class OrderItem : Serializable {
    open var itemId: String? = null
    open var quantity: Int = 0
}
