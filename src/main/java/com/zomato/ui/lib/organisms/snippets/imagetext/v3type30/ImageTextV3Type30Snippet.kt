/*
 * Declares a FrameLayout card that holds a plain left-button view, its Interaction callback and
 * its empty serializable row data. Only the left button gets a click handler, an
 * ImageCollectionType1ClickListener given this card and the IMAGE_TEXT_V3_TYPE_30_CLICK_TYPE
 * constant. setData is the only writer of currentData.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type30

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.zomato.ui.lib.organisms.snippets.imagecollection.type1.ImageCollectionType1ClickListener

/** A card with a left button; a tap on it hands the card's data to [interaction]. */
class ImageTextV3Type30Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var interaction: Interaction? = null,
) : FrameLayout(context, attrs) {
    interface Interaction {
        /**
         * Takes a non-null row, so currentData has to be checked for null before it is handed on.
         */
        fun onV3ImageTextSnippetType30LeftButtonClicked(data: ImageTextSnippetDataV3Type30)
    }

    var currentData: ImageTextSnippetDataV3Type30? = null
        private set
    val leftButton: View = View(context)

    init {
        addView(leftButton)
        leftButton.setOnClickListener(ImageCollectionType1ClickListener(this, ImageCollectionType1ClickListener.IMAGE_TEXT_V3_TYPE_30_CLICK_TYPE))
    }

    /**
     * Stores the row only; the left button keeps the handler it got in init.
     */
    fun setData(data: ImageTextSnippetDataV3Type30?) {
        currentData = data
    }
}

/** The card's data. */
class ImageTextSnippetDataV3Type30 : java.io.Serializable, com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
