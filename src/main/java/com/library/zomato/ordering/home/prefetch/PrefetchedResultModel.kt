package com.library.zomato.ordering.home.prefetch

import com.library.zomato.ordering.searchv14.data.FilterInfo
import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import com.zomato.ui.lib.snippets.SnippetResponseData

/** A search page fetched ahead of time: the reply, its filters and its result snippets. */
class PrefetchedResultModel(
    val searchResponse: SearchAPIResponse? = null,
    val filterInfo: FilterInfo? = null,
    val results: List<SnippetResponseData>? = null,
)
