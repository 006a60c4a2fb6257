package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.application.zomato.faq.views.DispatchingClickListener

/** A snippet inside a chat message; tapping it is handed to [interaction]. */
class ChatSnippetView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    interface Interaction {
        fun onSnippetClicked()
        /** The message's media was tapped. */
        fun onMediaClicked(mediaList: List<Any?>?) {}
    }

    var interaction: Interaction? = null
    var attachmentData: AttachmentData? = null

    /** The message's attachment: its photos and videos. */
    data class AttachmentData(val mediaList: List<Any?>? = null)

    init {
        setOnClickListener(DispatchingClickListener(this, 25))
    }

    /** The message's media; a tap hands its list to [interaction]. */
    val mediaView = android.widget.ImageView(context).also {
        addView(it)
        it.setOnClickListener(com.application.zomato.feedingindia.cartPage.view.MultiActionClickListener(this, 18))
    }
}
