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
}
