package com.application.zomato.gold.newgold.history

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One page of a gold history tab: its snippets. */
class GenericTabResponse(
    @SerializedName("results") val result: List<Any>? = null,
) : Serializable
