package com.library.zomato.ordering.menucart.repo

/** The state of a cart being built. */
open class CartStateRepository
