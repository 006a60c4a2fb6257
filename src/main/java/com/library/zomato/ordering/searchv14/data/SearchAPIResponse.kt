package com.library.zomato.ordering.searchv14.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetResponseData

/** A search page's reply: its id, its filters and its result snippets. */
class SearchAPIResponse(
    @SerializedName("search_id") val searchId: String? = null,
    @SerializedName("filter_info") val filterInfo: FilterInfo? = null,
    @SerializedName("results") val results: List<SnippetResponseData>? = null,
    /** How the page's header looks: colours, icons and their actions. */
    @SerializedName("header") val header: com.zomato.android.zcommons.search.data.AutoSuggestionStateProviderData? = null,
)

/** The filters a search page offers; [commonFilters] show on every tab. */
class FilterInfo(@SerializedName("common_filters") val commonFilters: List<String>? = null)
