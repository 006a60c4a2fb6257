package com.application.zomato.app.uikit

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Carries out an action item on the activity, as the app's [com.library.zomato.ordering.utils.ActionItemResolver] does. */
fun resolveActionItemData(context: FragmentActivity, fragment: Fragment?, data: ActionItemData, source: String?) {
    com.library.zomato.ordering.utils.ActionItemResolver.resolve(data, context)
}

/** Resolves the action item when the context is an activity; flags are the caller's option bits. */
fun resolveActionItem(flags: Int, context: android.content.Context?, fragment: Fragment?, data: ActionItemData, source: String?) {
    (context as? FragmentActivity)?.let { resolveActionItemData(it, fragment, data, source) }
}
