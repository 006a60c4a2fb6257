package com.zomato.chatsdk.utils.helpers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.zomato.chatsdk.activities.CallbackActivity

/** Carries out a chat button's action. */
object ChatActionHandler {

    /** A "deeplink" action opens its link; a "dismiss" action closes [activity]. */
    @JvmStatic
    fun handleAction(context: Context, action: CallbackActivity.ButtonAction?, activity: Activity?) {
        when (action?.type) {
            "deeplink" -> (action.data as? String)?.let { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
            "dismiss" -> activity?.finish()
        }
    }
}
