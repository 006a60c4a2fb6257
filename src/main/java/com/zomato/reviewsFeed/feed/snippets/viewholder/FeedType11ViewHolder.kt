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

    /** The post shown. */
    var snippetData: com.zomato.reviewsFeed.feed.snippets.models.FeedSnippetType11Data? = null

    /** The post's button opens the button's action. */
    fun bindButton(button: View, data: com.zomato.reviewsFeed.feed.snippets.models.FeedSnippetType11Data) {
        snippetData = data
        button.setOnClickListener(com.application.zomato.notification.MultiTypeClickListener(15, data, this))
    }

    fun bind(clickAction: ActionItemData?) {
        itemView.setOnClickListener(clickAction?.let { MultiActionClickListener(this, it) })
    }
}
