package com.zomato.chatsdk.chatuikit.molecules

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.application.zomato.activities.DispatchClickListener

/** A chat message bubble; its image opens the message's media, a tap on the bubble shows or hides its time. */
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

    /** The message's time, shown on a tap on the bubble. */
    val timeView = android.widget.TextView(context).also {
        it.visibility = GONE
        addView(it)
    }

    init {
        setOnClickListener(com.application.zomato.activities.IndexedClickListener(this, 16))
    }

    fun onClicked() {
        timeView.visibility = if (timeView.visibility == VISIBLE) GONE else VISIBLE
    }
}
