package com.zomato.dining.home.prefetch

import android.os.Parcelable

/** A tab's prefetched result: its rows, the saved list state and the filters applied to it. */
class DiningPrefetchedResultModel(
    var result: Any? = null,
    var currentState: Parcelable? = null,
    val appliedFilterList: MutableSet<String> = LinkedHashSet(),
)
