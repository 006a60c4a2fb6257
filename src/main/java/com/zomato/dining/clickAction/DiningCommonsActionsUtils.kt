package com.zomato.dining.clickAction

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.DeeplinkActionData

/** The dining screens' shared handling of click actions. */
object DiningCommonsActionsUtils {
    /** A deeplink action opens its url; other actions, or no context, do nothing. Returns whether it was handled. */
    @JvmStatic
    fun handleClickAction(action: ActionItemData?, context: Context?): Boolean {
        val url = (action?.actionData as? DeeplinkActionData)?.url
        if (context == null || url.isNullOrEmpty()) return false
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                if (context !is android.app.Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        } catch (e: ActivityNotFoundException) {
            return false
        }
        return true
    }
}
