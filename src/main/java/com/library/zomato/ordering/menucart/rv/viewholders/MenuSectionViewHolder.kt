package com.library.zomato.ordering.menucart.rv.viewholders

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.MenuSectionHeaderData

/** A section header row of the menu: the section's title. */
class MenuSectionViewHolder(itemView: TextView) : RecyclerView.ViewHolder(itemView) {
    /** Hears taps on the section header. */
    interface Listener

    fun bind(data: MenuSectionHeaderData) {
        (itemView as TextView).text = data.title
    }
}
