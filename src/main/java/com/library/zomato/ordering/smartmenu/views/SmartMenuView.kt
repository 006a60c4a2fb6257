package com.library.zomato.ordering.smartmenu.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The smart menu's item view; a tap hands its data to [interaction]. */
class SmartMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    val interaction: Interaction? = null,
) : FrameLayout(context, attrs) {
    interface Interaction {
        fun onItemClicked(data: Any?)
    }

    var data: Any? = null
}
