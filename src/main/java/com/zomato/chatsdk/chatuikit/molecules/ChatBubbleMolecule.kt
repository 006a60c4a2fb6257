package com.zomato.chatsdk.chatuikit.molecules

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.application.zomato.activities.DispatchClickListener

/** A chat message bubble; its image opens the message's media. */
class ChatBubbleMolecule @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    class MediaData(val mediaType: String?, val path: String?, val key: String?)

    interface Interaction {
        fun onMediaClicked(mediaType: String?, path: String?, thumbnailPath: String?, imageView: ImageView, key: String?)
    }

    var mediaData: MediaData? = null
    var interaction: Interaction? = null

    val imageView = ImageView(context).also {
        addView(it)
        it.setOnClickListener(DispatchClickListener(this, 20))
    }
}
