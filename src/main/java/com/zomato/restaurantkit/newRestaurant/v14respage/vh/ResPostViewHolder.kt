package com.zomato.restaurantkit.newRestaurant.v14respage.vh

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.login.MultiClickListener

/** A post on the restaurant page; a tap opens the post by its key. */
class ResPostViewHolder(itemView: TextView, val interaction: Interaction) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onPostClicked(postKey: String)
    }

    fun bind(postKey: String, text: String?) {
        (itemView as TextView).text = text
        itemView.setOnClickListener(MultiClickListener(13, this, postKey))
    }
}
