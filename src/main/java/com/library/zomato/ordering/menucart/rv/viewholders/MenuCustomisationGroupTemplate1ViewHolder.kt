package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.user.drawer.DrawerClickHandler
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationGroupTemplate1Data

/** A customisation group row; a tap opens the group, or tells that it is disabled. */
class MenuCustomisationGroupTemplate1ViewHolder(itemView: View, val interaction: Interaction) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onGroupClicked(data: MenuCustomisationGroupTemplate1Data)
        fun onDisabledClicked()
    }

    fun bind(data: MenuCustomisationGroupTemplate1Data) {
        itemView.setOnClickListener(DrawerClickHandler(2, data, this))
    }
}
