package com.library.zomato.ordering.data

/** A category of a menu. */
open class ZMenuCategory
