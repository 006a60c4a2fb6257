/*
 * A tooltip listener that ignores every callback. It is used where the click handler shows a
 * tooltip without needing its controller, its shown or dismissed events, or its actions.
 */
package com.application.zomato.tabbed.fragment

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.utils.TooltipController
import com.zomato.ui.lib.utils.TooltipHelper

class EmptyTooltipListener() : TooltipHelper.TooltipListener {
    override fun onActionClicked(actionData: ActionItemData?) {}
    override fun onActionTracked(actionData: ActionItemData, trackingData: BaseTrackingData?) {}
    override fun onTooltipCreated(controller: TooltipController) {

    }

    override fun onTooltipShown() {}
    override fun onTooltipDismissed() {}
}
