/*
 * A frame card whose tap listener is set once in init, built from the view and a named click-type
 * constant. setData only stores the item, and the item exposes its tracking rows as one tracking
 * object.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type43

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.imagecollection.type1.ImageCollectionType1ClickListener

/** An image-text card; a tap reports its action and data to [interaction] and is tracked. */
class ImageTextType43Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var interaction: Interaction? = null,
) : FrameLayout(context, attrs) {
    interface Interaction {
        fun onImageTextType43Click(clickAction: ActionItemData?, data: ImageTextSnippetDataType43?)
    }

    /**
     * Only setData writes this, and it stays null until then.
     */
    var currentData: ImageTextSnippetDataType43? = null
        private set

    init {
        setOnClickListener(ImageCollectionType1ClickListener(this, ImageCollectionType1ClickListener.IMAGE_TEXT_TYPE43_CLICK_TYPE))
    }

    fun setData(data: ImageTextSnippetDataType43?) {
        // This stores the item without touching any child view.
        currentData = data
    }
}

/** The card's data: its tap action and the tracking rows of the tap. */
class ImageTextSnippetDataType43(
    val clickAction: ActionItemData? = null,
    val trackingDataList: List<com.zomato.ui.atomiclib.uitracking.TrackingData>? = null,
) : com.zomato.ui.atomiclib.uitracking.TrackingDataHolder, java.io.Serializable, com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData {
    /**
     * This is null when no list was given. Otherwise the whole list, whether empty or not, goes to
     * BaseTrackingData.fromList.
     */
    override fun getTrackingData() = trackingDataList?.let { com.zomato.ui.atomiclib.uitracking.BaseTrackingData.fromList(it) }
}
