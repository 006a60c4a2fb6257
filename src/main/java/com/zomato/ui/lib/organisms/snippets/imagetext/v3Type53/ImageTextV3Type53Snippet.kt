/*
 * Declares a clickable FrameLayout card, its Interaction callback and its empty serializable row
 * data. currentData has a private setter, so setData is its only writer. The click handler set in
 * init is an ImageCollectionType1ClickListener given this view and the
 * IMAGE_TEXT_V3_TYPE_53_CLICK_TYPE constant.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type53

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.lib.organisms.snippets.imagecollection.type1.ImageCollectionType1ClickListener

/** A snippet card; a tap on it goes to [interaction]. */
class ImageTextV3Type53Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var interaction: Interaction? = null,
) : FrameLayout(context, attrs) {
    interface Interaction {
        fun onZV3ImageTextSnippetType53Clicked(data: ImageTextSnippetDataV3Type53?)
    }

    var currentData: ImageTextSnippetDataV3Type53? = null
        private set

    init {
        setOnClickListener(ImageCollectionType1ClickListener(this, ImageCollectionType1ClickListener.IMAGE_TEXT_V3_TYPE_53_CLICK_TYPE))
    }

    /**
     * Stores the row only; no child view is bound, and passing null clears it.
     */
    fun setData(data: ImageTextSnippetDataV3Type53?) {
        currentData = data
    }
}

/** The card's data. */
class ImageTextSnippetDataV3Type53 : java.io.Serializable, com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
