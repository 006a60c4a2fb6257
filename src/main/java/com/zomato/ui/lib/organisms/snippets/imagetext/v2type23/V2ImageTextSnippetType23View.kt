package com.zomato.ui.lib.organisms.snippets.imagetext.v2type23

import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.application.zomato.language.sideProfile.TaggedClickListener
import java.io.Serializable

/** An image-text snippet whose image can expand; a tap on a snippet that can't goes to the [Interaction]. */
class V2ImageTextSnippetType23View(context: Context, val interaction: Interaction? = null) : FrameLayout(context) {

    interface Interaction {
        fun onV2ImageTextSnippetType23Clicked(data: V2ImageTextSnippetDataType23?, isLongPress: Boolean)
    }

    var currentData: V2ImageTextSnippetDataType23? = null

    val imageView = ImageView(context).also { addView(it) }

    /** The image's height while collapsed, in pixels. */
    var collapsedHeight = 0

    init {
        setOnClickListener(TaggedClickListener(this, 27))
    }

    /** Shows the image at its full height; [animate] is for callers that animate the change. */
    fun expandImage(animate: Boolean) {
        imageView.layoutParams = imageView.layoutParams.apply { height = LayoutParams.WRAP_CONTENT }
    }

    /** Shows the image at its collapsed height. */
    fun collapseImage(animate: Boolean) {
        imageView.layoutParams = imageView.layoutParams.apply { height = collapsedHeight }
    }
}

class V2ImageTextSnippetDataType23(val imageData: ImageData? = null, val clickAction: ActionItemData? = null) : Serializable, com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData {
    /** The snippet's image: whether it can expand, and whether it is expanded. */
    class ImageData(val shouldExpand: Boolean? = null, var isExpanded: Boolean? = null) : Serializable
}
