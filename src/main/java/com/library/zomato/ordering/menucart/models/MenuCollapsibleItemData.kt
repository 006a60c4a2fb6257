package com.library.zomato.ordering.menucart.models

/** A collapsible row of the menu. */
open class MenuCollapsibleItemData
