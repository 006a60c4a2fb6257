package com.calvizo.calvizoCommonsKit.ui.snippets.type6

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Hears taps on a type 6 snippet: [type] 1 the right icon, 2 the composite icon or the snippet, 3 the top right button. */
interface CrystalSnippetInteraction {
    fun onCrystalType6ClickAction(actionItemData: ActionItemData, type: Int)
}
