package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView
import com.application.zomato.activities.IndexedClickListener
import com.zomato.chatsdk.chatuikit.data.ZiaImageChatBubbleData

/** An image message of the Zia chat; tapping the image opens it. */
class ZiaImageChatBubbleSnippet(context: Context, val interaction: Interaction?) : FrameLayout(context) {

    interface Interaction {
        fun onImageClicked(data: ZiaImageChatBubbleData)
    }

    var chatBubbleData: ZiaImageChatBubbleData? = null

    val imageView = ImageView(context).also {
        addView(it)
        it.setOnClickListener(IndexedClickListener(this, 17))
    }
}
