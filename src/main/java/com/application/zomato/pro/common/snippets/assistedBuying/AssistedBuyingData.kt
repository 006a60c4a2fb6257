package com.application.zomato.pro.common.snippets.assistedBuying

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import java.io.Serializable

/**
 * The Pro plan page's assisted-buying pill: whether it shows, the [checksum] of its content (a pill
 * already seen with the same checksum replays its short form), whether it collapses after
 * [animationHoldTime] ms, and its colours.
 */
class AssistedBuyingData(
    val shouldShow: Boolean? = null,
    val checksum: String? = null,
    val shouldCollapse: Boolean? = null,
    val animationHoldTime: Long? = null,
    val floatingPillWidget: FloatingPillWidget? = null
) : Serializable {

    /** The pill's icon and its colours when expanded and collapsed. */
    class FloatingPillWidget(
        val icon: IconData? = null,
        val expandedConfig: PillConfig? = null,
        val collapsedConfig: PillConfig? = null
    ) : Serializable

    class PillConfig(val bgColor1: ColorData? = null, val iconColor: ColorData? = null) : Serializable
}
