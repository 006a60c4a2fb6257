/*
 * A vertical layout rebuilt on each setData: one ZTextView per item, styled from the item's title
 * through AtomicViewUtils, each with a click listener built from this view and that item.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type12

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.calvizo.calvizoCommonsKit.ui.snippets.cancelOrderTimer.SnippetClickListener
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** An accordion of rows; a tapped row hands its action to [interaction]. */
class AccordionSnippetType12 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    val interaction: Interaction? = null,
) : LinearLayout(context, attrs) {

    interface Interaction {
        fun onAccordionSnippetType12ItemClicked(clickAction: ActionItemData?)
    }

    init {
        orientation = VERTICAL
    }

    fun setData(data: AccordionSnippetDataType12?) {
        // Old rows go first, so two calls with two items each leave two rows, not four; null data
        // or null items leaves none.
        removeAllViews()
        data?.items?.forEach { item ->
            addView(ZTextView(context).apply {
                AtomicViewUtils.setTextData(this, item.title)
                setOnClickListener(SnippetClickListener(11, this@AccordionSnippetType12, item))
            })
        }
    }
}
