package com.zomato.dining.clickAction

import android.content.Context
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Resolves a dining click action in a screen's context; [flowType] names the caller's resolver flow (all resolve alike here). */
object DiningClickActionHandler {
    @JvmStatic
    fun handleClickAction(action: ActionItemData?, context: Context?, flowType: FLOW_TYPE? = null) {
        DiningCommonsActionsUtils.handleClickAction(action, context)
    }
}
