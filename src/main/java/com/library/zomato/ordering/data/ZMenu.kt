package com.library.zomato.ordering.data

/** A restaurant's menu: one section of the menu page ([id], [name]) and its items. */
open class ZMenu(
    val id: String? = null,
    val name: String? = null,
    val items: List<com.library.zomato.ordering.menucart.rv.data.MenuItemData>? = null,
) : java.io.Serializable
