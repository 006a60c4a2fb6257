package com.zomato.dining.zomatoPayV3.view

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The bill page's data: the last page response. */
class ZomatoPayV3Repository {

    /** A page response: its sticky snippet at the top, its rows, amount input, button and ribbon, and the props that changed. */
    class PageResponse(
        @SerializedName("top_sticky_snippet") val topStickySnippetData: UniversalRvData? = null,
        @SerializedName("results") val results: List<UniversalRvData>? = null,
        @SerializedName("input") val input: com.zomato.ui.lib.organisms.snippets.inputtext.type4.InputTextDataType4? = null,
        @SerializedName("button") val button: com.zomato.ui.atomiclib.data.button.ButtonData? = null,
        @SerializedName("ribbon") val ribbon: com.application.zomato.zomatoPayV3.data.ZomatoPayV3CartPageResponse.RibbonData? = null,
        @SerializedName("changed_props") val changedProps: Set<String>? = null,
    )

    /** The bill page's endpoint: the page's arguments (its link's query) are the query. */
    interface PageService {
        @retrofit2.http.GET("dining/pay/cart")
        fun getPage(@retrofit2.http.QueryMap query: Map<String, String>): retrofit2.Call<PageResponse>
    }

    var response: PageResponse? = null

    fun currentResponse(): PageResponse? = response
}
