package com.zomato.ui.lib.organisms.snippets.interactions

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Hears of taps on a restaurant card: the card's data, the tapped part's action and the card's secondary action. */
interface RestaurantClickInteraction : SnippetInteraction {
    fun onRestaurantClick(data: Any?, clickAction: ActionItemData?, secondaryClickAction: ActionItemData?)
}
