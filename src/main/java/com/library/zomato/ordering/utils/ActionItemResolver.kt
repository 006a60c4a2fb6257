package com.library.zomato.ordering.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener

/** Carries out a server-sent action in a context. */
object ActionItemResolver {

    /** A "deeplink" action (its data the link) opens the link; an API action tells its listener it started. */
    @JvmStatic
    fun resolve(
        actionItemData: ActionItemData?,
        context: Context? = null,
        actionClickListener: ApiCallActionListener? = null,
        flowType: FLOW_TYPE? = null,
    ) {
        val action = actionItemData ?: return
        when (val data = action.actionData) {
            is String -> if (action.actionType == "deeplink" && context != null) {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(data)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
            else -> actionClickListener?.onStarted()
        }
    }
}
