package com.zomato.ui.atomiclib.data.tooltip

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import java.io.Serializable

/** A tooltip's text and its spacing. */
class BaseTooltipData(
    @SerializedName("title") var title: String? = null,
    @SerializedName("layout_config") var layoutConfigData: LayoutConfigData? = null,
) : Serializable

/** The tooltip as the server sends it. */
class ZTooltipData(@SerializedName("data") var data: BaseTooltipData? = null) : Serializable
