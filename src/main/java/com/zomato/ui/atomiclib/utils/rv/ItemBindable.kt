package com.zomato.ui.atomiclib.utils.rv

/** A row view model that takes the item its row shows. */
interface ItemBindable<T> {
    fun setItem(item: T)
}
