package com.library.zomato.ordering.data

/** What the menu's tab layout shows: the menu ([content]) its tabs come from. */
class MenuTabsLayoutData(val content: ZMenuInfo? = null)
