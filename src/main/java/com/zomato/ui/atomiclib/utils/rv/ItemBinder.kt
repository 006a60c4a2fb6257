package com.zomato.ui.atomiclib.utils.rv

/** Shows a row's item: the holder hands it each item bound to the row. */
fun interface ItemBinder {
    fun setItem(item: Any?)
}
