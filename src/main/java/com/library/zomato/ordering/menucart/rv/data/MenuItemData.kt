package com.library.zomato.ordering.menucart.rv.data

/** A menu item row. */
open class MenuItemData(var itemId: String? = null) : com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
