package com.library.zomato.ordering.data

/** The combos a menu offers. */
open class MenuCombosData
