package com.application.zomato.collections.v14.models

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A collection page: its header (title, subtitle, number of places, image) and its snippets. */
class CollectionApiResponseV2(
    val title: String? = null,
    val subtitle: String? = null,
    val count: Int? = null,
    val imageUrl: String? = null,
    val snippets: List<UniversalRvData>? = null,
) : Serializable
