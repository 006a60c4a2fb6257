package com.zomato.library.mediakit.reviews.api.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A delivery rating action: the review tab it opens. */
class CrystalDeliveryRatingClickActionData(@SerializedName("tab_id") val tabId: String? = null) : Serializable
