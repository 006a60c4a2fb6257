package com.zomato.ui.atomiclib.data.action

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A server-sent action: its type names what to do, its data carries what it needs. */
data class ActionItemData(
    @SerializedName("type") var actionType: String? = null,
    @SerializedName("data") var actionData: Any? = null,
) : Serializable
