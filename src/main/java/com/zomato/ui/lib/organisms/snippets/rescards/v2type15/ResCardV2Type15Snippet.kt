/*
 * A restaurant card that keeps its bound row in currentData and sends taps on the whole card to
 * ImageCollectionType1ClickListener with the RES_CARD_V2_TYPE_15_CLICK_TYPE constant. setData only
 * stores the row, and nothing is drawn from it here.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type15

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.imagecollection.type1.ImageCollectionType1ClickListener
import com.zomato.ui.lib.organisms.snippets.interactions.RestaurantClickInteraction

/** A restaurant card; a tap opens the restaurant through [interaction] with the card's secondary action. */
class ResCardV2Type15Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var interaction: RestaurantClickInteraction? = null,
) : FrameLayout(context, attrs) {
    /**
     * Null until the first setData call; outside code can read it, but only setData replaces it.
     */
    var currentData: ResCardV2Type15Data? = null
        private set

    /** The card's carousel item. */
    val carouselItem = com.zomato.ui.lib.organisms.snippets.rescards.v2type15.carousel.CarouselItemView(context).also { addView(it) }

    init {
        setOnClickListener(ImageCollectionType1ClickListener(this, ImageCollectionType1ClickListener.RES_CARD_V2_TYPE_15_CLICK_TYPE))
    }

    /**
     * A null row is stored too, which clears the earlier one.
     */
    fun setData(data: ResCardV2Type15Data?) {
        currentData = data
    }
}

/** The card's data: its secondary action. */
class ResCardV2Type15Data(val secondaryClickAction: ActionItemData? = null) : java.io.Serializable, com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
