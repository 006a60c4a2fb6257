package com.zomato.ui.atomiclib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A server-described action: its type and the data that goes with it.
 */
data class ActionItemData(
    @Expose @SerializedName("type") var actionType: String? = null,
    @Expose @SerializedName("data") var actionData: Any? = null,
) : Serializable
