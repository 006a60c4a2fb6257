package com.zomato.ui.atomiclib.data.button

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingDataHolder
import java.io.Serializable

/** A server-sent button: its text, its action and its tracking rows. */
open class ButtonData(
    var text: String? = null,
    var clickAction: ActionItemData? = null,
    var trackingDataList: List<TrackingData>? = null,
    var secondaryClickActions: List<ActionItemData>? = null,
    var isTrackingDisabled: Boolean? = null,
) : TrackingDataHolder, Serializable {
    override fun disableClickTracking(): Boolean = isTrackingDisabled == true

    override fun getTrackingData(): BaseTrackingData? = trackingDataList?.let { BaseTrackingData.fromList(it) }
}
