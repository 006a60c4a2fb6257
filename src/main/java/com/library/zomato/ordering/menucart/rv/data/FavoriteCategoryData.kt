package com.library.zomato.ordering.menucart.rv.data

/** The user's favourites category of a menu. */
open class FavoriteCategoryData(
    /** The category changed, whether an item was added to it or removed, and its item count now. */
    val catId: String? = null,
    val isAdded: Boolean = false,
    val count: Int = 0,
)
