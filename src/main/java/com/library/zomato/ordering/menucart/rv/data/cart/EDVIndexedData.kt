package com.library.zomato.ordering.menucart.rv.data.cart

/** A value for the row at [index]. */
class EDVIndexedData<T>(val index: Int, val data: T)
