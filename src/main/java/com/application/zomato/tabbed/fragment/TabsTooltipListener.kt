/*
 * Listens to a generic tooltip anchored on a tabs switch. It stores the tooltip controller on the
 * fragment once the tooltip is created. Actions tapped inside the tooltip are resolved with the
 * switch's context, and TabsApiCallback closes the stored tooltip when the API call succeeds.
 */
package com.application.zomato.tabbed.fragment

import android.view.View
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.ui.atomiclib.atom.ZSwitch
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.utils.TooltipController
import com.zomato.ui.lib.utils.TooltipHelper

class TabsTooltipListener(
    zSwitch: ZSwitch,
    val fragment: TabsFragment
) : TooltipHelper.TooltipListener {
    /**
     * The switch is kept as a View so its context can be used when resolving actions.
     */
    val switchView = (zSwitch as View)

    override fun onActionClicked(actionData: ActionItemData?) {
        ActionItemResolver.resolve(
            actionItemData = actionData,
            actionClickListener = TabsApiCallback(fragment),
            context = switchView.context,
            flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER,
        )
    }

    override fun onActionTracked(actionData: ActionItemData, trackingData: BaseTrackingData?) {}
    override fun onTooltipCreated(controller: TooltipController) {
        // This stored controller is the one TabsApiCallback checks and dismisses.
        fragment.tooltipController = controller
    }

    override fun onTooltipShown() {}
    override fun onTooltipDismissed() {}
}
