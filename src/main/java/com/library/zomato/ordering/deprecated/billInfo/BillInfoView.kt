/*
 * Renders a list of bill lines as vertical text rows, rebuilt from scratch on each setBillItems
 * call. Each row's tap handler is built from this view and that row's item, not from clickListener
 * directly.
 */
package com.library.zomato.ordering.deprecated.billInfo

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.calvizo.calvizoCommonsKit.ui.snippets.orderrefund.SnippetClickHandler
import com.zomato.ui.atomiclib.atom.ZTextView

/** A bill, one row per line; a tapped line goes to [clickListener] (an OrderSummaryBillItemListener). */
class BillInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    var clickListener: Any? = null

    init {
        orientation = VERTICAL
    }

    fun setBillItems(items: List<BillItemData>) {
        // Clearing first stops repeated calls from stacking rows, and an empty list leaves the
        // view empty.
        removeAllViews()
        items.forEach { item ->
            addView(ZTextView(context).apply {
                text = item.title
                setOnClickListener(SnippetClickHandler(3, this@BillInfoView, item))
            })
        }
    }
}
