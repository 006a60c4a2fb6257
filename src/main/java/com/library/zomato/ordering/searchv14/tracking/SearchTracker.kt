package com.library.zomato.ordering.searchv14.tracking

import com.library.zomato.ordering.analytics.OrderingTracker
import com.zomato.ui.atomiclib.data.TagData

/** Tracks taps on search and home listing parts. */
object SearchTracker {
    @JvmStatic
    fun trackTagClick(tag: TagData, source: String?, metadata: String?) {
        OrderingTracker.trackEvent("tag_click", tag.tagText?.text, source, metadata)
    }
}
