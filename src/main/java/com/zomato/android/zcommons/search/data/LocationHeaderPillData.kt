package com.zomato.android.zcommons.search.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import java.io.Serializable

/** The location pill of the home header; its right part may carry a tooltip. */
class LocationHeaderPillData(
    @SerializedName("right_container") val rightPillContainer: PillContainer? = null,
) : Serializable {
    class PillContainer(@SerializedName("tooltip") val tooltipDataContainer: ZTooltipDataContainer? = null) : Serializable
}
