package com.zomato.android.zcommons.utils

/** Event key: the search page must reload. */
object SearchPageRefreshEvent

/** Event key: the search results must reload. */
object SearchResultRefreshEvent
