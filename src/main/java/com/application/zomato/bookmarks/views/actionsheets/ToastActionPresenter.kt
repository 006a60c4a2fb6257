/*
 * Passes a toast's button tap to the ordering library's action resolver, with the activity given
 * at construction as the context the action runs in.
 */
package com.application.zomato.bookmarks.views.actionsheets

import android.app.Activity
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.ToastSnippetHelper

/** Runs a bookmark toast's button action in [activity]. */
class ToastActionPresenter(val activity: Activity) : ToastSnippetHelper.ToastActionListener {
    override fun onToastButtonClicked(action: ActionItemData?) {
        ActionItemResolver.resolve(action, activity)
    }
}
