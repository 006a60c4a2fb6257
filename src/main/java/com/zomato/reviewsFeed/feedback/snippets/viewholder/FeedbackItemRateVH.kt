package com.zomato.reviewsFeed.feedback.snippets.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.loginConsent.ClickDispatcher

/** A feedback item to rate; tapping an expandable one opens it. */
class FeedbackItemRateVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
    interface Interaction {
        fun onFeedbackItemClicked(data: Data)
    }

    data class Data(val isExpandable: Boolean = false, val shouldDisableTap: Boolean = false) : com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

    var interaction: Interaction? = null
    var currentData: Data? = null

    init {
        itemView.setOnClickListener(ClickDispatcher(this, 25))
    }
}
