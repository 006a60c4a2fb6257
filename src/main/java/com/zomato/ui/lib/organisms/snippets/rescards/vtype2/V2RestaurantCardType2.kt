package com.zomato.ui.lib.organisms.snippets.rescards.vtype2

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A restaurant card (v2, type 2); its parent hears the card's taps. */
class V2RestaurantCardType2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    interface ParentViewInteraction {
        fun onRestaurantCardClicked()
    }

    var data: Any? = null

    /** The card's row. */
    class Data(val id: String? = null) : java.io.Serializable, com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

    /** The parent that hears the card's taps. */
    var parentInteraction: ParentViewInteraction? = null
        set(value) {
            field = value
            setOnClickListener(value?.let { com.application.zomato.tabbed.home.TaggedClickListener(14, it, this) })
        }
}
