package com.zomato.ui.lib.organisms.snippets.imagetext.v2type18

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.lib.organisms.snippets.imagecollection.type1.ImageCollectionType1ClickListener

/** A story-collection card (image-text v2 type 18, data of type 17); a tap on it goes to [interaction]. */
class ImageTextV2Type18Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var interaction: Interaction? = null,
) : FrameLayout(context, attrs) {
    interface Interaction {
        fun onV2ImageTextSnippetType17ItemClicked(data: V2ImageTextSnippetDataType17?)
    }

    var currentData: V2ImageTextSnippetDataType17? = null
        private set

    /** The story's image, ringed by its state. */
    val storyImage = ProgressiveImageView(context).also { addView(it) }

    init {
        setOnClickListener(ImageCollectionType1ClickListener(this, ImageCollectionType1ClickListener.IMAGE_TEXT_V2_TYPE_18_CLICK_TYPE))
    }

    fun setData(data: V2ImageTextSnippetDataType17?) {
        currentData = data
    }
}
