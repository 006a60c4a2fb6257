package com.library.zomato.ordering.menucart.repo

/** The menu and the cart of one restaurant. */
open class MenuCartRepository {
    /** The model the menu is curated with, once loaded. */
    var curatorModel: Any? = null
}
