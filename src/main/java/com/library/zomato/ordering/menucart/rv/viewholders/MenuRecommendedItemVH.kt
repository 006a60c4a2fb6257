package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

/** A recommended menu item; a tap on its image goes to [interaction] with the item and its place in the list. */
class MenuRecommendedItemVH(itemView: LinearLayout, val interaction: Interaction) : RecyclerView.ViewHolder(itemView) {

    data class Data(val itemId: String? = null, val positionInRecommendationList: Int = 0)

    interface Interaction {
        fun onMenuItemImageClicked(data: Data, position: Int, isFromCart: Boolean)
    }

    var data: Data? = null
    val imageView: View = ImageView(itemView.context).also { it.setImageResource(com.application.zomato.R.drawable.placeholder_action); itemView.addView(it) }

    init {
        imageView.setOnClickListener(com.application.zomato.language.sideProfile.genericForm.SwitchClickListener(this, 12))
    }
}
