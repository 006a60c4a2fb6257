package com.library.zomato.ordering.data

/** A tab of a menu: its menus. */
open class ZMenuTab(val menus: List<ZMenu>? = null)
