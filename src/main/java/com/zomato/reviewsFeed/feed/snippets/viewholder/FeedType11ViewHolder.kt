package com.zomato.reviewsFeed.feed.snippets.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.red.screens.cancelmembership.MultiActionClickListener
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A feed post; a tap hands its action to the [Interaction]. */
class FeedType11ViewHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onFeedType11Clicked(action: ActionItemData, extra: Any?)
    }

    fun bind(clickAction: ActionItemData?) {
        itemView.setOnClickListener(clickAction?.let { MultiActionClickListener(this, it) })
    }
}
