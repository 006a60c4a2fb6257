package com.zomato.ui.lib.organisms.snippets.interactions

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A restaurant card's listener that also hears of taps on the card's first action item. */
interface ResCardActionItemInteraction {
    fun onActionItem1Clicked(clickAction: ActionItemData?)
}
