package com.zomato.ui.lib.organisms.snippets.rescards.v2type8

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A type-8 restaurant card row; its story image's tap goes to [listener]. */
class V2RestaurantCardType8ViewHolder(itemView: View, val listener: Listener? = null) : RecyclerView.ViewHolder(itemView) {
    interface Listener {
        fun onV2ResCardType8StoryOpenClicked(action: ActionItemData?)
    }

    /** The card's bottom-right story image. */
    val storyImage = View(itemView.context).also { (itemView as? android.view.ViewGroup)?.addView(it) }

    fun bind(data: V2RestaurantCardDataType8) {
        storyImage.setOnClickListener(com.application.zomato.user.profile.viewHolder.ViewHolderClickListener(12, data, this))
    }
}
