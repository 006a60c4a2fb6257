package com.zomato.ui.atomiclib.utils.rv.data

/** A row that shows [horizontalListItems] side by side. */
open class HorizontalRvData(override val horizontalListItems: List<UniversalRvData>? = null) : UniversalRvData, HorizontalListHolder
