/*
 * A frame layout for a type 2 tooltip that keeps its listener and data as plain public fields,
 * which nothing in it fills; its one click listener is attached in init and built from this view.
 */
package com.zomato.ui.lib.data.tooltipsnippet.type2

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A tooltip snippet (type 2) pinned under a header. */
class TooltipSnippetType2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    interface Listener {
        fun onTooltipSnippetType2Clicked(data: com.zomato.ui.atomiclib.data.tooltip.TooltipDataType2?)
    }

    var listener: Listener? = null
    var data: com.zomato.ui.atomiclib.data.tooltip.TooltipDataType2? = null

    init {
        setOnClickListener(com.application.zomato.language.sideProfile.TaggedClickListener(this, 25))
    }
}
