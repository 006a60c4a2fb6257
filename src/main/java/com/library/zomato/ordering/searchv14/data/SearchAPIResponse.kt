package com.library.zomato.ordering.searchv14.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.OpenTabActionData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.TabSnippetType5Data
import com.zomato.ui.lib.snippets.SnippetResponseData

/** A search page's reply: its id, its filters and its result snippets. */
class SearchAPIResponse(
    @SerializedName("search_id") val searchId: String? = null,
    @SerializedName("filter_info") val filterInfo: FilterInfo? = null,
    @SerializedName("results") @com.google.gson.annotations.JsonAdapter(SearchResultsAdapter::class) val results: List<SnippetResponseData>? = null,
    /** How the page's header looks: colours, icons and their actions. */
    @SerializedName("header") val header: com.zomato.android.zcommons.search.data.AutoSuggestionStateProviderData? = null,
)

/** Reads the result snippets: a "tab_snippet_type_5" item is the page's tab row, whose "open_tab" taps carry an [OpenTabActionData]; others carry no data. */
class SearchResultsAdapter : com.google.gson.JsonDeserializer<List<SnippetResponseData>> {
    override fun deserialize(json: com.google.gson.JsonElement, typeOfT: java.lang.reflect.Type, context: com.google.gson.JsonDeserializationContext) =
        json.asJsonArray.map { item ->
            val obj = item.asJsonObject
            val tabs = if (obj.get("type")?.asString == "tab_snippet_type_5") context.deserialize<TabSnippetType5Data>(obj.get("snippetData"), TabSnippetType5Data::class.java) else null
            tabs?.items?.zip(obj.getAsJsonObject("snippetData").getAsJsonArray("items"))?.forEach { (tab, raw) ->
                tab.clickAction?.takeIf { it.actionType == "open_tab" }?.actionData =
                    context.deserialize(raw.asJsonObject.getAsJsonObject("clickAction").get("data"), OpenTabActionData::class.java)
            }
            SnippetResponseData(tabs, context.deserialize(obj.get("snippetConfig"), com.zomato.ui.lib.snippets.SnippetConfig::class.java))
        }
}

/** The filters a search page offers; [commonFilters] show on every tab. */
class FilterInfo(@SerializedName("common_filters") val commonFilters: List<String>? = null)
