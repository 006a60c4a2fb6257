package com.zomato.android.zcommons.genericlisting.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** An action that opens another generic listing page, by its id. */
class GenericListingActionData(@SerializedName("page_id") val pageId: String? = null) : Serializable
