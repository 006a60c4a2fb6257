package com.zomato.reviewsFeed.feedback.snippets.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.loginConsent.ClickDispatcher

/** A feedback item to rate; tapping an expandable one opens it. */
class FeedbackItemRateVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
    interface Interaction {
        fun onFeedbackItemClicked(data: Data)
    }

    /** An item to rate; its [action] is carried out from the rating's action button. */
    data class Data(val isExpandable: Boolean = false, val shouldDisableTap: Boolean = false, val action: com.zomato.ui.atomiclib.data.action.ActionItemData? = null) : com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

    var interaction: Interaction? = null
    var currentData: Data? = null
        set(value) {
            field = value
            value?.action?.let { ratingAction?.setAction(it) }
        }

    /** The rating's action button, when the row's host hears its action. */
    var ratingAction: com.zomato.android.zcommons.rating.RatingActionHolder? = null

    init {
        itemView.setOnClickListener(ClickDispatcher(this, 25))
    }
}
