package com.library.zomato.ordering.data

/** An item of a menu. */
open class ZMenuItem
