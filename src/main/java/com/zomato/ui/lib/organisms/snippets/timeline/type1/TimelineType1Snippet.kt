/*
 * Shows a header above a column of step text rows, which starts hidden. setData rebuilds the rows
 * from the data's strings, and handleClick switches the column between shown and gone without
 * touching the rows.
 */
package com.zomato.ui.lib.organisms.snippets.timeline.type1

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.zomato.ui.android.buttons.viewHolder.ButtonClickListener

/** A timeline whose steps a tap shows or hides. */
class TimelineType1Snippet @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    val steps = LinearLayout(context).apply { visibility = GONE }
    val header = View(context)

    init {
        orientation = VERTICAL
        addView(header)
        addView(steps)
        header.setOnClickListener(ButtonClickListener(this, 21))
    }

    /** The timeline's row: its steps. */
    class Data(val steps: List<String>? = null) : java.io.Serializable, com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

    fun setData(data: Data?) {
        // Old rows are cleared first, so rebinding a recycled view never stacks rows; null data or
        // a null steps list leaves the column empty.
        steps.removeAllViews()
        data?.steps?.forEach { steps.addView(android.widget.TextView(context).apply { text = it }) }
    }

    fun handleClick() {
        // Any state other than VISIBLE, INVISIBLE included, becomes VISIBLE.
        steps.visibility = if (steps.visibility == VISIBLE) GONE else VISIBLE
    }
}
