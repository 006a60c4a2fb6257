package com.library.zomato.ordering.data

/** A tooltip the menu shows. */
open class ShowToolTipData
