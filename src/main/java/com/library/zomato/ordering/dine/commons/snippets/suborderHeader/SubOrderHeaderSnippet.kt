/*
 * A header row whose tap is handled by a listener set up in init. Its only drawn state is an
 * indicator view, rotated to show whether the sub-order is folded. setData stores the row and
 * syncs the indicator without animation, and updateExpandedState can also be called directly.
 */
package com.library.zomato.ordering.dine.commons.snippets.suborderHeader

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import java.io.Serializable

/** The header of a sub-order: a tap folds or unfolds its items, told to [interaction] first. */
class SubOrderHeaderSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    val interaction: Interaction? = null,
) : LinearLayout(context, attrs), com.zomato.ui.atomiclib.utils.rv.helper.SnippetDataBinder<SubOrderHeaderSnippet.SubOrderHeaderData> {
    interface Interaction {
        fun onHeaderToggled(data: SubOrderHeaderData, position: Int, wasExpanded: Boolean)
    }

    class SubOrderHeaderData(var isExpanded: Boolean = false) : Serializable, com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

    var currentData: SubOrderHeaderData? = null
    /** Shown while the header is unfolded. */
    val expandedIndicator = View(context).also { addView(it) }

    init {
        setOnClickListener(com.application.zomato.gold.newgold.history.ClickDispatchListener(this, 8))
    }

    override fun setData(data: SubOrderHeaderData?) {
        currentData = data
        // Null data or a null flag counts as folded, so the indicator resets to 0 degrees on a
        // reused view.
        updateExpandedState(data?.isExpanded == true, false)
    }

    fun updateExpandedState(isExpanded: Boolean, animate: Boolean) {
        // The indicator is set at once to 180 degrees when unfolded and 0 when folded.
        expandedIndicator.rotation = if (isExpanded) 180f else 0f
    }
}
