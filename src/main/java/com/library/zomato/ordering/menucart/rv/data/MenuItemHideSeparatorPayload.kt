package com.library.zomato.ordering.menucart.rv.data

/** The row at [position] hides its separator ([hide]) or shows it again. */
class MenuItemHideSeparatorPayload(val position: Int, val hide: Boolean = true)
