package com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingData

/** A tag of a tag layout (type 1): its text, its action and its tracking rows. */
class TagLayoutItemDataType1(val text: String? = null, val clickAction: ActionItemData? = null, trackingDataList: List<TrackingData>? = null) :
    BaseTrackingData(trackingDataList)
