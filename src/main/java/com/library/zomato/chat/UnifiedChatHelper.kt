package com.library.zomato.chat

import android.app.Activity
import com.application.zomato.app.FragmentHostActivity
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment

/** Opens the support chat. */
object UnifiedChatHelper {
    /** Opens the chat for [orderId] from [source] on the chat screen; [chatData] is not passed on, as the chat screen takes only the order and the source. */
    @JvmStatic
    fun openChat(activity: Activity, chatData: Any?, source: String, orderId: String?) {
        val args = android.os.Bundle().apply { putString(ChatMainWindowFragment.ARG_SOURCE, source); putString(ChatMainWindowFragment.ARG_ORDER_ID, orderId) }
        FragmentHostActivity.start(activity, ChatMainWindowFragment::class.java, args)
    }
}
