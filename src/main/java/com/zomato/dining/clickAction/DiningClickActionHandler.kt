package com.zomato.dining.clickAction

import android.content.Context
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Resolves a dining click action in a screen's context. */
object DiningClickActionHandler {
    @JvmStatic
    fun handleClickAction(action: ActionItemData?, context: Context?) {
        DiningCommonsActionsUtils.handleClickAction(action, context)
    }
}
