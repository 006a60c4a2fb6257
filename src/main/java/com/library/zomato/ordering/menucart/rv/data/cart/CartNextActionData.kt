package com.library.zomato.ordering.menucart.rv.data.cart

import java.io.Serializable

/** What the cart does after a step of its flow. */
open class CartNextActionData : Serializable
