package com.library.zomato.ordering.data

import java.io.Serializable

/** A bookmark action's data: whether the place is bookmarked. */
class BookmarkClickActionData(var isBookmarked: Boolean? = null) : Serializable {
    fun setStatus(status: Boolean?) {
        isBookmarked = status
    }
}

/** The EventBus key under which a bookmark change (its new status) is posted. */
object BookmarkStatusEvent
