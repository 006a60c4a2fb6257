package com.zomato.reviewsFeed.feed.snippets.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A review in the feed; its action buttons go to [interaction]. */
class ReviewFeedViewHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {
    interface Interaction {
        fun onReviewActionClicked(actionType: Int, position: Int)
    }

    fun onActionClicked(actionType: Int) {
        interaction?.onReviewActionClicked(actionType, adapterPosition)
    }
}
