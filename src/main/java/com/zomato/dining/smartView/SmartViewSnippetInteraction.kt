package com.zomato.dining.smartView

import androidx.fragment.app.FragmentActivity
import com.zomato.dining.clickAction.DiningClickActionHandler
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** What the smart menu's cards report when tapped: their click action, resolved in [activity]. */
abstract class SmartViewSnippetInteraction(private val activity: FragmentActivity) {
    open fun onCardClicked(clickAction: ActionItemData?) {
        DiningClickActionHandler.handleClickAction(clickAction, activity)
    }
}
