package com.zomato.ui.lib.utils

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

object TooltipHelper {
    /** Told of a tooltip's life and of taps on its actions. */
    interface TooltipListener {
        fun onActionClicked(actionData: ActionItemData?)
        fun onActionTracked(actionData: ActionItemData, trackingData: BaseTrackingData?)
        fun onTooltipCreated(controller: TooltipController)
        fun onTooltipShown()
        fun onTooltipDismissed()
    }
}
