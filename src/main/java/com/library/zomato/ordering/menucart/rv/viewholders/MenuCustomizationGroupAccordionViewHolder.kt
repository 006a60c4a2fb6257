package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A customisation group shown as an accordion: its header expands or collapses its options. */
class MenuCustomizationGroupAccordionViewHolder(itemView: View, val optionsView: View, val arrowView: View) : RecyclerView.ViewHolder(itemView) {
    class Data(var currentlyExpanded: Boolean = false) : UniversalRvData

    var data: Data? = null

    init {
        itemView.setOnClickListener(com.application.zomato.newRestaurant.view.ClickDispatchListener(this, 9))
    }

    /** Shows the options when [expanded]; [animate] turns the arrow with it. */
    fun updateExpandedState(expanded: Boolean?, animate: Boolean) {
        val isExpanded = expanded == true
        optionsView.visibility = if (isExpanded) View.VISIBLE else View.GONE
        val rotation = if (isExpanded) 180f else 0f
        if (animate) arrowView.animate().rotation(rotation).start() else arrowView.rotation = rotation
    }
}
