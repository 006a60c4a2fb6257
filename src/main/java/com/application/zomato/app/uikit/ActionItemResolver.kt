package com.application.zomato.app.uikit

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.DeeplinkActionData

/** Carries out an action item on the activity: a deeplink action opens its url. */
fun resolveActionItemData(context: FragmentActivity, fragment: Fragment?, data: ActionItemData, source: String?) {
    val url = (data.actionData as? DeeplinkActionData)?.url?.takeIf { it.isNotEmpty() } ?: return
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}

/** Resolves the action item when the context is an activity; flags are the caller's option bits. */
fun resolveActionItem(flags: Int, context: android.content.Context?, fragment: Fragment?, data: ActionItemData, source: String?) {
    (context as? FragmentActivity)?.let { resolveActionItemData(it, fragment, data, source) }
}
