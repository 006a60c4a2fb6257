package com.zomato.reviewsFeed.review.display.viewmodel

import android.view.View
import com.application.zomato.user.profile.view.ClickDispatcher

/** A result row of the review search (a restaurant or dish, [resId]); a tap on the row goes to the [Listener]. */
class ReviewSearchViewModel(val title: String?, var listener: Listener?, val resId: String? = null) {

    interface Listener {
        fun onItemClicked(item: ReviewSearchViewModel)
    }

    /** Makes [view] the row's tap target. */
    fun bind(view: View) {
        view.setOnClickListener(ClickDispatcher(this, 25))
    }
}
