package com.zomato.dining.search.prefetch

import com.zomato.dining.home.prefetch.DiningHomeListPrefetchHelper
import com.zomato.dining.search.source.DiningSearchSource

/** The dining search's cached-result repo over its prefetch helper. */
class DiningSearchCachedResultRepoImpl(override val prefetchHelper: DiningHomeListPrefetchHelper) :
    BaseDiningSearchCachedResultRepoImpl(), DiningSearchSource
