package com.application.zomato.collections.v14.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A collection page: its header (title, subtitle, number of places, image) and its snippets. */
class CollectionApiResponseV2(
    val title: String? = null,
    val subtitle: String? = null,
    val count: Int? = null,
    @SerializedName("image_url") val imageUrl: String? = null,
    @com.google.gson.annotations.JsonAdapter(com.zomato.ui.lib.snippets.ServedRowList::class) val snippets: List<Any>? = null,
) : Serializable
