package com.zomato.android.zcommons.genericlisting.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/** A loaded generic listing page: its header, its snippets, its bottom button and the blockers it raises. */
class GenericListingResponse(
    @SerializedName("header") val header: HeaderData? = null,
    @SerializedName("results") val results: List<SnippetResponseData>? = null,
    @SerializedName("bottom_button") val bottomButton: com.zomato.ui.atomiclib.data.button.ButtonData? = null,
    @SerializedName("blocker_items") val blockerItems: List<com.zomato.ui.lib.data.action.BlockerItemData>? = null,
) : Serializable
