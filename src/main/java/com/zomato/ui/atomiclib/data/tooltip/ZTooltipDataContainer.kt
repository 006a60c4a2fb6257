package com.zomato.ui.atomiclib.data.tooltip

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** A generic tooltip: its text, the action of its button, and its full data. */
class ZTooltipDataContainer(
    @SerializedName("title") var title: String? = null,
    @SerializedName("action") var action: ActionItemData? = null,
    @SerializedName("tooltip_data") var tooltipData: ZTooltipData? = null,
) : Serializable
