package com.zomato.dining.smartView

import com.google.gson.annotations.SerializedName
import com.zomato.arkit.data.ARModelsData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The smart menu page as the server sends it: its dish models and how the viewer opens. */
class SmartViewResponse(
    @SerializedName("models") val models: List<ARModelsData>? = null,
    @SerializedName("is_3d_default") val isThreeDDefault: Boolean? = null,
    @SerializedName("ar_config") val arConfig: HashMap<String, Any?>? = null,
    @SerializedName("three_d_config") val threeDConfig: HashMap<String, Any?>? = null,
    @SerializedName("click_action") val clickAction: ActionItemData? = null,
)
