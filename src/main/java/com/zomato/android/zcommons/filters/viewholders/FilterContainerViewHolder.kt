/*
 * Shows a filter container's title as a row. Binding sets a click listener that carries the
 * container and this holder, and FilterContainerVR creates these holders with its interaction and
 * binds them.
 */
package com.zomato.android.zcommons.filters.viewholders

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.login.ClickDispatcher
import com.zomato.android.zcommons.filters.data.FilterObject

/** A filter group's row; a tap opens the group through the [Interaction]. */
class FilterContainerViewHolder(val title: TextView, val interaction: Interaction?) : RecyclerView.ViewHolder(title) {

    interface Interaction {
        fun onFilterContainerClicked(data: FilterObject.FilterContainer)
    }

    /**
     * Null data leaves the title empty, and the listener still gets set.
     */
    fun bind(data: FilterObject.FilterContainer?) {
        title.text = data?.textData?.text
        // The listener is replaced on every bind, so a recycled holder carries the container it
        // currently shows.
        title.setOnClickListener(ClickDispatcher(8, data, this))
    }
}

/** Makes the filter groups' rows, their taps going to [interaction]. */
class FilterContainerVR(private val interaction: FilterContainerViewHolder.Interaction?) :
    com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer<FilterObject.FilterContainer>(FilterObject.FilterContainer::class.java) {
    /**
     * The item view is a bare TextView, which becomes the holder's title.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = FilterContainerViewHolder(TextView(parent.context), interaction)

    /**
     * The cast holds because createViewHolder only makes FilterContainerViewHolder.
     */
    override fun bindView(item: FilterObject.FilterContainer, holder: RecyclerView.ViewHolder) = (holder as FilterContainerViewHolder).bind(item)
}
