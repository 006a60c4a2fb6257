package com.zomato.library.mediakit.reviews.api.model

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** An ordered item on the review page; its tap starts its action. */
class DeliveryOrderItemData(@SerializedName("click_action") val clickAction: ActionItemData? = null) : Serializable
