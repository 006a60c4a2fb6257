package com.library.zomato.ordering.menucart.models

/** How the menu's tabs are laid out. */
open class MenuTabsLayoutUiData
