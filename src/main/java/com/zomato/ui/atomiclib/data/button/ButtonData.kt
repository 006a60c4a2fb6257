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
    var trackingDataList: List<TrackingData>? = null
) : TrackingDataHolder, Serializable {
    override fun getTrackingData(): BaseTrackingData? = trackingDataList?.let { BaseTrackingData.fromList(it) }
}
