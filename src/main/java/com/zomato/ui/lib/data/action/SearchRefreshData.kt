package com.zomato.ui.lib.data.action

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Payload of a "SearchRefreshData" refresh or sheet request: the search page it is for and its post body (JSON). */
open class SearchRefreshData(
    @SerializedName("page_type") val pageType: String? = null,
    @SerializedName("post_body") val postBody: String? = null,
) : Serializable
