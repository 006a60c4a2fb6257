/*
 * A frame with one text view. setData fills the text from the tooltip data and replaces the click
 * listener with a handler built over this view and that data.
 */
package com.zomato.ui.lib.utils

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.calvizo.calvizoCommonsKit.ui.snippets.orderrefund.SnippetClickHandler
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.tooltip.TooltipDataType2
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** A tooltip; a tap on it gives a haptic tick and reports its action to [interaction]. */
class TooltipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    val interaction: Interaction? = null,
) : FrameLayout(context, attrs) {

    interface Interaction {
        fun onTooltipActionClicked(actionItemData: ActionItemData?, data: TooltipDataType2?)
    }

    /**
     * Made and added as a child at construction, so it exists before any setData.
     */
    val title = ZTextView(context).also { addView(it) }

    fun setData(data: TooltipDataType2?) {
        // A null item returns at once, leaving the earlier title and click listener in place.
        data ?: return
        AtomicViewUtils.setTextData(title, data.title)
        setOnClickListener(SnippetClickHandler(15, this, data))
    }
}
