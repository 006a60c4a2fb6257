package com.zomato.library.locations.search.recyclerview

import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.utils.rv.ItemBinder

/** The binder of a separator band row (type 14): the band shows no item data. */
class SeparatorBinder(val separator: ZSeparator) : ItemBinder {
    override fun setItem(item: Any?) {}
}
