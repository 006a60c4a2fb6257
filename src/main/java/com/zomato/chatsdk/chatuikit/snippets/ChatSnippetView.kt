package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.application.zomato.faq.views.DispatchingClickListener

/** A snippet inside a chat message; tapping it is handed to [interaction]. */
class ChatSnippetView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    interface Interaction {
        fun onSnippetClicked()
    }

    var interaction: Interaction? = null

    init {
        setOnClickListener(DispatchingClickListener(this, 25))
    }
}
