package com.zomato.android.zcommons.zStories.data

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.TrackingDataHolder
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import java.io.Serializable

/** A container laid over a story (its top or bottom part): its text and the action its tap runs. */
class ZStoriesTopContainer(
    val title: String? = null,
    val clickAction: ActionItemData? = null,
    val trackingDataList: List<TrackingData>? = null,
) : Serializable, TrackingDataHolder {
    override fun getTrackingData(): BaseTrackingData? = trackingDataList?.let { BaseTrackingData(it) }
}
