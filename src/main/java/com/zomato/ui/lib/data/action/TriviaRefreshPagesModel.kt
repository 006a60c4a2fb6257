package com.zomato.ui.lib.data.action

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Asks the trivia pages (of [pageType]) to load again with [postBody]. */
data class TriviaRefreshPagesModel(
    @SerializedName("post_body") val postBody: String? = null,
    @SerializedName("page_type") val pageType: String? = null,
) : Serializable

/** The EventBus key under which a [TriviaRefreshPagesModel] is posted. */
object TriviaRefreshPagesEvent
