package com.zomato.library.locations.address.ui.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.library.locations.address.ui.items.UserAddressInfoItem

/** The info row: its [container], the [addLocationButton] in it, and the [tooltip] pointing at the button. */
class UserAddressInfoViewHolder(itemView: View, val container: View, val addLocationButton: View, val tooltip: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(item: UserAddressInfoItem) {
        val x = item.infoData.tooltipX
        tooltip.visibility = if (x == null) View.GONE else View.VISIBLE
        if (x != null) tooltip.translationX = x
    }
}
