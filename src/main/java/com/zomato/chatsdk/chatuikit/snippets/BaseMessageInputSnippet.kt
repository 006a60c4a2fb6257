package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.application.zomato.subscription.view.MultiTargetClickListener

/** The chat's message input; a message being replied to shows above it until its close is tapped. */
open class BaseMessageInputSnippet(context: Context) : LinearLayout(context) {

    /** Hears the send button. */
    interface Interaction {
        fun onSendClicked()
    }

    var interaction: Interaction? = null

    val sendButton = View(context).also { it.setOnClickListener(com.application.zomato.user.profile.view.ClickDispatcher(this, 19)); addView(it) }

    val replyView = TextView(context).also { it.visibility = View.GONE; addView(it) }
    val replyCloseButton = View(context).also { it.setOnClickListener(MultiTargetClickListener(this, 20)); addView(it) }

    /** Set while a send is debounced: taps are ignored until the next frame. */
    var isDebouncing = false

    /** Debounces taps until the next frame. */
    fun debounce() {
        isDebouncing = true
        post(androidx.camera.core.GuardedTaskRunnable(this, 14))
    }

    /** The text of the message being replied to, if any. */
    var replyContainer: String? = null
        set(value) {
            field = value
            replyView.text = value
            replyView.visibility = if (value == null) View.GONE else View.VISIBLE
        }
}
