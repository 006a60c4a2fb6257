package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.application.zomato.subscription.view.MultiTargetClickListener

/** A chat message; its reply button hands the message's reply data to the [Interaction]. */
class ChatSnippetView2(context: Context, val interaction: Interaction?) : FrameLayout(context) {

    interface Interaction {
        fun onReplyClicked(replyData: String?)

        /** The message itself was tapped. */
        fun onChatSnippetClicked(data: Any?) {}
    }

    var replyData: String? = null

    /** The message shown. */
    var currentData: Any? = null

    init {
        setOnClickListener(com.zomato.chatsdk.chatuikit.molecules.ClickDispatchListener(this, 1))
    }
    val replyButton = View(context).also { it.setOnClickListener(MultiTargetClickListener(this, 21)); addView(it) }
}
