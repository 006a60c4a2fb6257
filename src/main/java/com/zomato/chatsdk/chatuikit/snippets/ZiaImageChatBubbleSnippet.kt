package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.application.zomato.activities.IndexedClickListener
import com.zomato.chatsdk.chatuikit.data.ZiaImageChatBubbleData
import com.zomato.chatsdk.chatuikit.data.ZiaImageChatBubbleDataInterface

/**
 * A chat image bubble; until downloaded it shows a download button, whose tap downloads the image; tapping the
 * image opens it.
 */
class ZiaImageChatBubbleSnippet @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, val interaction: Interaction? = null) : FrameLayout(context, attrs) {

    interface Interaction {
        fun onImageBubbleDownload(data: ZiaImageChatBubbleDataInterface)

        /** A tap on the image of [data]. */
        fun onImageClicked(data: ZiaImageChatBubbleData) {}
    }

    var imageBubbleData: ZiaImageChatBubbleDataInterface? = null
    /** The image message the bubble shows. */
    var chatBubbleData: ZiaImageChatBubbleData? = null
    val imageView = ImageView(context).also {
        addView(it)
        it.setOnClickListener(IndexedClickListener(this, 17))
    }
    val downloadButton = ImageView(context).also { it.setImageResource(com.application.zomato.R.drawable.placeholder_action); addView(it) }

    fun setData(data: ZiaImageChatBubbleDataInterface) {
        imageBubbleData = data
        bindImageData(data)
        downloadButton.setOnClickListener(com.application.zomato.notification.MultiTypeClickListener(11, this, data))
    }

    /** The image shows once it is to be downloaded; the download button until then. */
    fun bindImageData(data: ZiaImageChatBubbleDataInterface) {
        imageView.visibility = if (data.shouldDownload) View.VISIBLE else View.GONE
        downloadButton.visibility = if (data.shouldDownload) View.GONE else View.VISIBLE
    }
}
