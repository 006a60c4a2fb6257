package com.zomato.ui.lib.organisms.snippets.models

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A snippet made of a list of items. */
class SnippetItemListResponse(
    @SerializedName("items") val itemList: List<UniversalRvData>? = null,
) : UniversalRvData, Serializable
