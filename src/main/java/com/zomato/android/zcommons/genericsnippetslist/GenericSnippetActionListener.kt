package com.zomato.android.zcommons.genericsnippetslist

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Hears the actions of a generic snippets dialog's snippets. */
interface GenericSnippetActionListener {
    fun handleSnippetAction(actionItemData: ActionItemData?)
}
