package com.library.zomato.ordering.zomatoAwards

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** An award category row of the awards page. */
class ZomatoAwardsCategoryData(
    @SerializedName("category_id") val categoryId: String? = null,
    @SerializedName("title") val title: String? = null,
) : UniversalRvData, Serializable
