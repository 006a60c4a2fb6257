package com.zomato.ui.atomiclib.utils.rv.data

/** A list row that holds a horizontal list of items. */
interface HorizontalListItemsProvider {
    val horizontalListItems: MutableList<UniversalRvData>?
}
