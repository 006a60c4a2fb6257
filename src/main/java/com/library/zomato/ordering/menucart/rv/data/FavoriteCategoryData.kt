package com.library.zomato.ordering.menucart.rv.data

/** The user's favourites category of a menu. */
open class FavoriteCategoryData
