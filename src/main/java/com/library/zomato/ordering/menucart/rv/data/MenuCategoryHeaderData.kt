package com.library.zomato.ordering.menucart.rv.data

/** A category header row of the menu. */
open class MenuCategoryHeaderData
