package com.zomato.restaurantkit.newRestaurant.v14respage.vh

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.red.screens.cancelmembership.MultiActionClickListener

/** A restaurant's phone number; a tap hands the number to the [Listener]. */
class PhoneNumberViewHolder(itemView: TextView, val listener: Listener) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onNumberClicked(number: String)
    }

    fun bind(number: String) {
        (itemView as TextView).text = number
        itemView.setOnClickListener(MultiActionClickListener(16, this, number))
    }
}
