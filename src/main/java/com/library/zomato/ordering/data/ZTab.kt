package com.library.zomato.ordering.data

import java.io.Serializable

/** An order tab: the order's id, its restaurant, how it is delivered and the query it was opened with. */
class ZTab(
    val id: String? = null,
    val restaurant: Restaurant? = null,
    val deliveryMode: String? = null,
    val queryParams: String? = null,
) : Serializable {
    class Restaurant(val id: Int = 0) : Serializable
}
