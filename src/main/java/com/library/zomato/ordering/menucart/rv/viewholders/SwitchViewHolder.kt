package com.library.zomato.ordering.menucart.rv.viewholders

import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.MenuSwitchRowData
import com.library.zomato.ordering.menucart.viewmodels.MenuFilterCallback

/** A filter switch row of the menu (e.g. veg only): turning it on applies its filter through [filterCallback], off drops it. */
class SwitchViewHolder(itemView: CompoundButton, val filterCallback: MenuFilterCallback?) : RecyclerView.ViewHolder(itemView) {
    /** Hears the switch's changes. */
    interface Listener

    fun bind(data: MenuSwitchRowData) {
        val switch = itemView as CompoundButton
        switch.setOnCheckedChangeListener(null)
        switch.text = data.title
        switch.isChecked = data.isChecked
        switch.setOnCheckedChangeListener { _, checked ->
            data.isChecked = checked
            filterCallback?.applyFilterValue(data.filterKey.orEmpty(), if (checked) true else null, "switch", false)
        }
    }
}
