package com.zomato.android.zcommons.filters.viewholders

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.login.ClickDispatcher
import com.zomato.android.zcommons.filters.data.FilterObject

/** A filter group's row; a tap opens the group through the [Interaction]. */
class FilterContainerViewHolder(val title: TextView, val interaction: Interaction?) : RecyclerView.ViewHolder(title) {

    interface Interaction {
        fun onFilterContainerClicked(data: FilterObject.FilterContainer)
    }

    fun bind(data: FilterObject.FilterContainer?) {
        title.text = data?.textData?.text
        title.setOnClickListener(ClickDispatcher(8, data, this))
    }
}
