package com.zomato.ui.lib.data.action

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import java.io.Serializable

/** An action that opens a generic listing page: the API call that loads it and its header. */
class OpenGenericListingPageAction(
    @SerializedName("api_data") val apiCallActionData: ApiCallActionData? = null,
    @SerializedName("header") val headerData: HeaderData? = null,
    @SerializedName("is_v18") val isV18: Boolean? = null,
) : Serializable
