package com.zomato.crystal.view

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.utils.TooltipController
import com.zomato.ui.lib.utils.TooltipHelper

/** Keeps the tracking page's tooltip while it is up, so the page can take it down. */
class CrystalTooltipListener(val fragment: CrystalFragmentV2) : TooltipHelper.TooltipListener {
    override fun onActionClicked(actionData: ActionItemData?) {}

    override fun onActionTracked(actionData: ActionItemData, trackingData: BaseTrackingData?) {}

    override fun onTooltipCreated(controller: TooltipController) {
        fragment.tooltipController = controller
    }

    override fun onTooltipShown() {}

    override fun onTooltipDismissed() {
        fragment.tooltipController = null
    }
}
