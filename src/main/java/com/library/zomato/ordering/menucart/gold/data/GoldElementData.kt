package com.library.zomato.ordering.menucart.gold.data

/** The gold strip of a menu. */
open class GoldElementData
