package com.library.zomato.ordering.data

/** A restaurant. */
open class Restaurant
