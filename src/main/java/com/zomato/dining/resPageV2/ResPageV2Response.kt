package com.zomato.dining.resPageV2

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.lib.snippets.SnippetResponseData

/** A restaurant page (or its next part) as the server sends it. */
class ResPageV2Response(
    @SerializedName("results") val results: List<SnippetResponseData>? = null,
    @SerializedName("has_more") val hasMore: Boolean? = null,
    @SerializedName("page_ui_config") val pageUIConfig: ResPageV2PageUIConfig? = null,
    @SerializedName("toolbar_icon_color") val toolbarIconColor: ColorData? = null,
    @SerializedName("snackbar_text") val snackbarText: String? = null,
)

/** How the page looks: its background colour, and the header's top block. */
class ResPageV2PageUIConfig(
    @SerializedName("bg_color") val bgColor: ColorData? = null,
    @SerializedName("top_container") val topContainer: TopContainer? = null,
    @SerializedName("bottom_container") val bottomContainer: BottomContainer? = null,
)
