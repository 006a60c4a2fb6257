package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.widget.FrameLayout
import com.application.zomato.feedingindia.cartPage.view.MultiActionClickListener

/** A quick-reply pill under a chat message; tapping it sends the reply. */
class ChatQuickPillsSnippet(context: Context, val interaction: Interaction) : FrameLayout(context) {

    interface Interaction {
        fun onQuickPillClicked(data: QuickPillData)
    }

    data class QuickPillData(val text: String? = null)

    var data: QuickPillData? = null

    init {
        setOnClickListener(MultiActionClickListener(this, 19))
    }
}
