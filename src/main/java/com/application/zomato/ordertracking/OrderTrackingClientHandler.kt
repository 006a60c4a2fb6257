/*
 * Passes an action from the order-tracking page, together with the calling activity, on to
 * ActionItemResolver.resolve, which carries the action out.
 */
package com.application.zomato.ordertracking

import android.app.Activity
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.crystal.view.CrystalActionListener
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Carries out the order-tracking page's actions for the app. */
class OrderTrackingClientHandler {
    fun handleActionItem(data: ActionItemData, activity: Activity, listener: CrystalActionListener?, extra: Any?) {
        ActionItemResolver.resolve(data, activity)
    }
}
