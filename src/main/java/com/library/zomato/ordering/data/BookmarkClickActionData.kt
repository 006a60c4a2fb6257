package com.library.zomato.ordering.data

import java.io.Serializable

/** A bookmark action's data: whether the place is bookmarked. */
class BookmarkClickActionData(var isBookmarked: Boolean? = null) : Serializable {
    fun setStatus(status: Boolean?) {
        isBookmarked = status
    }
}

