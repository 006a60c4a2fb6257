/*
 * A header frame that shows a type-5 title and, on any tap, passes the bound data's click action
 * to an interaction set through setSnippetInteraction. Both values are read when the tap happens,
 * so the order of setData and setSnippetInteraction does not matter.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** A page header (type 5): its title; a tap hands the header's action to the [Interaction]. */
class ZHeaderSnippetType5 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    interface Interaction {
        fun onHeaderSnippetType5Clicked(action: ActionItemData?)
    }

    /**
     * Private, so setSnippetInteraction is the only way to attach a callback.
     */
    private var interaction: Interaction? = null
    var data: HeaderSnippetDataType5? = null
        private set

    val titleView = ZTextView(context).also { addView(it) }

    init {
        // Before setData or after a null bind the callback still fires, with a null action; with
        // no interaction set, a tap does nothing.
        setOnClickListener { interaction?.onHeaderSnippetType5Clicked(data?.clickAction) }
    }

    fun setSnippetInteraction(interaction: Interaction?) {
        this.interaction = interaction
    }

    fun setData(data: HeaderSnippetDataType5?) {
        this.data = data
        // Only the title is shown; expandedSnippetData is kept with the rest of the data but not
        // used here.
        AtomicViewUtils.setTextData(titleView, data?.title)
    }
}
