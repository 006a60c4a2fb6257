/*
 * Holds a type-12 post's data and interaction, and gives the whole item view one click listener at
 * construction, with this holder as its target so the listener can read them.
 */
package com.zomato.reviewsFeed.feed.snippets.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.activities.DispatchClickListener

/** A feed post of type 12; tapping its layout opens the post. */
class FeedSnippetType12ViewHolder(itemView: View, val interaction: Interaction?, var data: FeedSnippetType12Data? = null) : RecyclerView.ViewHolder(itemView) {
    interface Interaction {
        fun onFeedSnippetType12LayoutClicked(data: FeedSnippetType12Data, trackingDataList: List<Any>?)
    }

    init {
        // Set only here. Binding a new post changes data, not the listener.
        itemView.setOnClickListener(DispatchClickListener(this, 27))
    }
}
