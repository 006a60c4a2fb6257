package com.application.zomato.gold.newgold.history

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One page of a gold history tab: its membership rows. */
class GenericTabResponse(
    @SerializedName("results") val result: List<com.application.zomato.red.screens.search.recyclerview.data.SearchItemRvData>? = null,
) : Serializable
