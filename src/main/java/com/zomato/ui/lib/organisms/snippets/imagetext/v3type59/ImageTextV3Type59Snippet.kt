/*
 * Declares a FrameLayout card that holds a plain middle-container button, its Interaction callback
 * and its empty serializable row data. Only that button gets a click handler, an
 * ImageCollectionType1ClickListener given this card and the IMAGE_TEXT_V3_TYPE_59_CLICK_TYPE
 * constant. currentData has a private setter, so setData is its only writer.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type59

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.zomato.ui.lib.organisms.snippets.imagecollection.type1.ImageCollectionType1ClickListener

/** A card with a middle-container button; a tap on it hands the card's data to [interaction]. */
class ImageTextV3Type59Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var interaction: Interaction? = null,
) : FrameLayout(context, attrs) {
    interface Interaction {
        fun onZV3ImageTextSnippetType59MiddleContainerButtonClicked(data: ImageTextSnippetDataV3Type59?)
    }

    var currentData: ImageTextSnippetDataV3Type59? = null
        private set
    /**
     * A plain View with no content of its own; it is added in init and only carries the click
     * handler.
     */
    val middleContainerButton: View = View(context)

    init {
        addView(middleContainerButton)
        middleContainerButton.setOnClickListener(ImageCollectionType1ClickListener(this, ImageCollectionType1ClickListener.IMAGE_TEXT_V3_TYPE_59_CLICK_TYPE))
    }

    /**
     * Stores the row only; the middle button keeps the handler it got in init, and null clears the
     * row.
     */
    fun setData(data: ImageTextSnippetDataV3Type59?) {
        currentData = data
    }
}

/** The card's data. */
class ImageTextSnippetDataV3Type59 : java.io.Serializable, com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
