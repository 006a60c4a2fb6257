package com.zomato.crystal.init

/** The order-tracking SDK was used before it was initialised. */
class InitializationException(message: String) : Exception(message)
