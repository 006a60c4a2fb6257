package com.zomato.ui.lib.organisms.snippets.rescards.v2type6

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The v2 type-7 restaurant card's data: its bottom items, each with a click action. */
class V2RestaurantCardDataType7(val bottomItems: List<BottomItem>? = null) : UniversalRvData {
    class BottomItem(val clickAction: ActionItemData? = null)
}
