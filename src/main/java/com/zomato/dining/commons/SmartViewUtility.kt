package com.zomato.dining.commons

import com.zomato.ui.lib.utils.rv.viewrenderer.base.BaseHorizontalListSnapVR

/** Builds the smart (AR/3D) menu's list pieces. */
object SmartViewUtility {
    /**
     * The renderers of the smart menu's dish cards; clicks go to [interaction], snaps to [snapSelectListener].
     * None of the AR card renderers is in this repository yet, so cards render empty.
     */
    @JvmStatic
    fun getSmartArCardRendererSet(interaction: Any?, snapSelectListener: BaseHorizontalListSnapVR.SnapListener?): List<Any?> = emptyList()
}
