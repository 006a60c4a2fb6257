package com.library.zomato.ordering.menucart.models

/** Where the menu scrolls for a search result. */
open class MenuSearchScrollToAction
