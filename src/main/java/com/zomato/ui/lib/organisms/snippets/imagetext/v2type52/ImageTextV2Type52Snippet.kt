/*
 * Keeps the bound data, whose only field is a click action, in currentData. Taps on the whole card
 * go to ImageCollectionType1ClickListener, which is built once in init with this view and the
 * type-52 click constant. setData only stores the data; nothing is drawn here.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type52

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.imagecollection.type1.ImageCollectionType1ClickListener

/** A snippet card; a tap on it goes to [interaction]. */
class ImageTextV2Type52Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var interaction: Interaction? = null,
) : FrameLayout(context, attrs) {
    interface Interaction {
        fun onZV2ImageTextType52Click(clickAction: ActionItemData?)
    }

    /**
     * Null until the first bind; setData alone writes it.
     */
    var currentData: ImageTextSnippetDataV2Type52? = null
        private set

    init {
        setOnClickListener(ImageCollectionType1ClickListener(this, ImageCollectionType1ClickListener.IMAGETEXT_V2_TYPE52_CLICK_TYPE))
    }

    fun setData(data: ImageTextSnippetDataV2Type52?) {
        currentData = data
    }
}

/** The card's data. */
class ImageTextSnippetDataV2Type52(val clickAction: ActionItemData? = null) : java.io.Serializable, com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
