package com.zomato.ui.atomiclib.utils.rv.data

/** A row that holds a list of items shown side by side. */
interface HorizontalListHolder {
    val horizontalListItems: List<UniversalRvData>?
}
