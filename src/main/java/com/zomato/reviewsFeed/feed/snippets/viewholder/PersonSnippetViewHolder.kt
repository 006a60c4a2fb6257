package com.zomato.reviewsFeed.feed.snippets.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A feed post's person row; a tap on the person's details goes to [interaction] with the row's data. */
class PersonSnippetViewHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {
    interface Interaction {
        fun onFeedSnippetType3PersonDetailsClicked(action: ActionItemData, data: Any?)
    }

    /** Holds the row's data once bound. */
    class PersonSnippetViewModel(val data: Any?)

    var viewModel: PersonSnippetViewModel? = null
}
