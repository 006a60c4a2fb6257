package com.zomato.ui.lib.organisms.snippets.floatingwidget

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingData

/** A floating pill as the server sends it: title, subtitle, icon, tap action, border colour and its tracking. */
class FloatingPillWidget(
    val title: TextData? = null,
    val subtitle: TextData? = null,
    val icon: IconData? = null,
    val clickAction: ActionItemData? = null,
    val borderColor: ColorData? = null,
    trackingDataList: List<TrackingData>? = null,
) : BaseTrackingData(trackingDataList)
