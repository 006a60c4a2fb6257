package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.application.zomato.user.profile.view.ClickDispatcher
import com.zomato.chatsdk.chatuikit.data.LocalMediaItemData

/** A chat message with an image; a tap on the image hands its media to the [Interaction]. */
class ChatSnippet(context: Context) : FrameLayout(context) {

    interface Interaction {
        fun onImageClicked(view: View?, mediaData: LocalMediaItemData?)
    }

    var interaction: Interaction? = null
    var mediaData: LocalMediaItemData? = null

    val imageView = ImageView(context).also {
        addView(it)
        it.setOnClickListener(ClickDispatcher(this, 20))
    }
}
