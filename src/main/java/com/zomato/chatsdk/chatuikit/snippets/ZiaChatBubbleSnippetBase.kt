package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView
import com.application.zomato.tabbed.fragment.DispatchingClickListener
import com.calvizo.calvizoCommonsKit.ui.snippets.cancelOrderTimer.ClickActionListener
import com.zomato.chatsdk.chatuikit.data.ImageBubbleDataInterface

/** A chat bubble with an image; until the image is downloaded it shows a download button; a tap on the bubble opens the image. */
open class ZiaChatBubbleSnippetBase(context: Context, val interaction: Interaction?) : FrameLayout(context) {

    interface Interaction {
        fun onImageDownloadClicked(data: ImageBubbleDataInterface)

        /** A tap on the bubble's image. */
        fun onImageBubbleClicked(data: ImageBubbleDataInterface) {}
    }

    var currentImageBubbleData: ImageBubbleDataInterface? = null
    val downloadButton = TextView(context).also { addView(it) }

    /** The bubble's image. */
    val imageView = android.widget.ImageView(context).also { it.setImageResource(com.application.zomato.R.drawable.placeholder_action); addView(it) }

    fun bindImageBubble(data: ImageBubbleDataInterface) {
        currentImageBubbleData = data
        downloadButton.visibility = if (data.getShouldDownload()) GONE else VISIBLE
        downloadButton.setOnClickListener(DispatchingClickListener(12, this, data))
        setOnClickListener(ClickActionListener(6, this, data))
        // A tap on the image itself downloads it and opens it.
        imageView.setOnClickListener(com.calvizo.calvizoCommonsKit.ui.snippets.cancelOrderTimer.SnippetClickListener(8, this, data))
    }
}
