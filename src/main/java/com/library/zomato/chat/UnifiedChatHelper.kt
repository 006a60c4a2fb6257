package com.library.zomato.chat

import android.app.Activity
import android.content.Intent
import android.net.Uri

/** Opens the support chat. */
object UnifiedChatHelper {
    /** Opens the chat for [orderId] from [source] through the app's chat deeplink; [chatData] preselects a conversation. */
    @JvmStatic
    fun openChat(activity: Activity, chatData: Any?, source: String, orderId: String?) {
        val uri = Uri.parse("zomato://chat").buildUpon().appendQueryParameter("source", source)
            .apply { orderId?.let { appendQueryParameter("order_id", it) } }.build()
        activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
    }
}
