package com.zomato.dining.search.source

import com.zomato.dining.home.prefetch.DiningHomeListPrefetchHelper

/** A dining search data source backed by a prefetch helper. */
interface DiningSearchSource {
    val prefetchHelper: DiningHomeListPrefetchHelper
}
