package com.library.zomato.ordering.menucart.rv.data

import java.io.Serializable

/** A menu item as the menu shows it. */
class MenuItemData(val id: String? = null, val name: String? = null, var count: Int = 0, var imageExpanded: Boolean = false) : Serializable
