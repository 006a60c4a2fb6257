/*
 * A frame card that stores an optional item through setData. Its tap listener is set once in init,
 * built from the view and a named click-type constant, so setData needs no listener work.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type3

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.lib.organisms.snippets.imagecollection.type1.ImageCollectionType1ClickListener

/** A snippet card; a tap on it goes to [interaction]. */
class ImageTextV2Type3Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var interaction: Interaction? = null,
) : FrameLayout(context, attrs) {
    interface Interaction {
        fun onImageTextType3V2Click(data: ImageTextSnippetDataV2Type3?)
    }

    /**
     * Its setter is private, so only setData writes it, and it is null before the first call.
     */
    var currentData: ImageTextSnippetDataV2Type3? = null
        private set

    init {
        setOnClickListener(ImageCollectionType1ClickListener(this, ImageCollectionType1ClickListener.IMAGETEXT_V2_TYPE3_CLICK_TYPE))
    }

    fun setData(data: ImageTextSnippetDataV2Type3?) {
        // Nothing on screen changes here.
        currentData = data
    }
}

/** The card's data. */
class ImageTextSnippetDataV2Type3 : java.io.Serializable, com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
