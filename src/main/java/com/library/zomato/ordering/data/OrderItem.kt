package com.library.zomato.ordering.data

import java.io.Serializable

/** An item of an order. */
open class OrderItem : Serializable
