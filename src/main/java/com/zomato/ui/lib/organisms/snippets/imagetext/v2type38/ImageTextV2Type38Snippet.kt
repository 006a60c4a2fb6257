/*
 * Keeps the bound data in currentData and sends taps on the whole card to
 * ImageCollectionType1ClickListener, which is created once in init with this view and the type-38
 * click constant. setData only stores the data and draws nothing.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type38

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.lib.organisms.snippets.imagecollection.type1.ImageCollectionType1ClickListener

/** A snippet card; a tap on it goes to [interaction]. */
class ImageTextV2Type38Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var interaction: Interaction? = null,
) : FrameLayout(context, attrs) {
    interface Interaction {
        fun onV2ImageTextSnippetType38ItemClicked(data: ImageTextSnippetDataV2Type38?)
    }

    /**
     * Writable only through setData; it is null before the first bind or after binding null.
     */
    var currentData: ImageTextSnippetDataV2Type38? = null
        private set

    init {
        setOnClickListener(ImageCollectionType1ClickListener(this, ImageCollectionType1ClickListener.IMAGE_TEXT_V2_TYPE_38_CLICK_TYPE))
    }

    fun setData(data: ImageTextSnippetDataV2Type38?) {
        currentData = data
    }
}

/** The card's data. */
class ImageTextSnippetDataV2Type38 : java.io.Serializable, com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
