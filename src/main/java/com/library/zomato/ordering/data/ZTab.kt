package com.library.zomato.ordering.data

import java.io.Serializable

/** An order tab: the order's id and its restaurant. */
class ZTab(val id: String? = null, val restaurant: Restaurant? = null) : Serializable {
    class Restaurant(val id: Int = 0) : Serializable
}
