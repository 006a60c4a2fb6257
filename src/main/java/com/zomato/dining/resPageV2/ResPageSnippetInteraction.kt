package com.zomato.dining.resPageV2

import androidx.fragment.app.FragmentActivity
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** What the page's snippets report when tapped: their click action, handled by the page. */
open class ResPageSnippetInteraction(private val fragment: ResPageV2Fragment, private val activity: FragmentActivity) {
    fun onSnippetClicked(clickAction: ActionItemData?) {
        ResPageV2Fragment.handleAction(fragment, clickAction, activity)
    }
}
