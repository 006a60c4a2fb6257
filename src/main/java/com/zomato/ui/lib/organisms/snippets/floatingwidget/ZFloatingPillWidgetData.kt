package com.zomato.ui.lib.organisms.snippets.floatingwidget

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingData

/** What a floating pill view shows: styled title and subtitle, icon, tap action, border colour, and the tracking it sends. */
class ZFloatingPillWidgetData(
    val title: ZTextData?,
    val subtitle: ZTextData?,
    val icon: IconData?,
    val clickAction: ActionItemData?,
    val borderColor: ColorData?,
) {
    var trackingDataList: List<TrackingData>? = null

    /** Takes over the tracking rows of [source]. */
    fun extractAndSaveBaseTrackingData(source: BaseTrackingData?) {
        trackingDataList = source?.trackingDataList
    }
}
