/*
 * A vertical layout that, on each setData, rebuilds one plain text view per item; every row gets
 * its own click listener built from this accordion and that row's item, and the constructor's
 * listener is kept as a field.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type10

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** A type 10 accordion; taps on its open rows go to [listener]. */
class AccordionSnippetType10 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    val listener: Listener? = null,
) : LinearLayout(context, attrs) {
    interface Listener {
        fun onZAccordionSnippetType10ItemClicked(data: AccordionSnippetDataType10ExpandedContainerItemData)
    }

    /** The accordion's row: its open rows. */
    class Data(val items: List<AccordionSnippetDataType10ExpandedContainerItemData>? = null) : java.io.Serializable, com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

    init {
        orientation = VERTICAL
    }

    fun setData(data: Data?) {
        // Clearing first keeps rows from piling up across calls, and null data or null items
        // leaves the accordion empty.
        removeAllViews()
        data?.items?.forEach { item ->
            addView(android.widget.TextView(context).apply {
                text = item.title?.text
                setOnClickListener(com.application.zomato.tabbed.home.TaggedClickListener(10, this@AccordionSnippetType10, item))
            })
        }
    }
}
