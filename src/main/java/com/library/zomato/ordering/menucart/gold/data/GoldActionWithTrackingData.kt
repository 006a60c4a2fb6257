package com.library.zomato.ordering.menucart.gold.data

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A gold action with its tracking. */
open class GoldActionWithTrackingData(val data: GoldActionData? = null) {
    class GoldActionData(val actionItemData: ActionItemData? = null)
}
