package com.zomato.ui.lib.data.action

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** The "open delight flow" action: the flow's id and the action its page starts with. */
class OpenDelightFlowActionData(
    @SerializedName("flow_id") val flowId: String? = null,
    @SerializedName("action") val actionItemData: ActionItemData? = null,
) : Serializable

/** EventBus key of the delight flow to open again, carrying an [OpenDelightFlowActionData]. */
object OpenDelightFlowEvent
