package com.zomato.reviewsFeed.feed.snippets.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A feed post of type 13; tapping its layout opens the post. */
class FeedSnippetType13ViewHolder(itemView: View, val interaction: Interaction?, var data: FeedSnippetType13Data? = null) : RecyclerView.ViewHolder(itemView) {
    /** A type-13 feed post with its tracking rows. */
    data class FeedSnippetType13Data(val postId: String? = null, val feedPostTrackingDataList: List<Any>? = null) : com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

    interface Interaction {
        fun onFeedSnippetType13LayoutClicked(data: FeedSnippetType13Data, trackingDataList: List<Any>?)
    }
}
