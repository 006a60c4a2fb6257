package com.zomato.ui.lib.data.action

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A blocker shown over the tracking page, one at a time: its config and its data (an action or a scratch card). */
class BlockerItemData(
    @SerializedName("config") var blockerConfig: BlockerConfigData? = null,
    @SerializedName("data") var blockerData: Any? = null,
) : Serializable

/** When and how a blocker shows: type, delay in seconds, and ttl in ms during which it is not shown again. */
class BlockerConfigData(
    @SerializedName("id") var id: String? = null,
    @SerializedName("type") var type: String? = null,
    @SerializedName("delay") var delay: Float? = null,
    @SerializedName("ttl") var ttl: Long? = null,
) : Serializable
