package com.zomato.ui.lib.organisms.snippets.interactions

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Hears of taps on restaurant cards. */
interface ResCardInteraction {
    fun onRestaurantClick(resCardData: Any?, position: Int?, action: ActionItemData?)
}
