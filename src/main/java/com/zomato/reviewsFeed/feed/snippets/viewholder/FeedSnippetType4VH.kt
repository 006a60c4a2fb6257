/*
 * Holds a feed post's click action and its tracking rows, and gives the whole item view one click
 * listener at construction, built from this holder. The adapter's bind step fills interaction and
 * currentData, so a tap reads the data bound last.
 */
package com.zomato.reviewsFeed.feed.snippets.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.loginConsent.ClickDispatcher
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A feed post; tapping it runs its action. */
class FeedSnippetType4VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
    interface Interaction {
        fun onFeedSnippetType4ItemClicked(clickAction: ActionItemData, trackingDataList: List<Any?>?)
    }

    /**
     * Both fields may be null, while the interaction method takes a non-null action.
     */
    data class Data(val clickAction: ActionItemData? = null, val feedPostTrackingDataList: List<Any?>? = null) : com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

    var interaction: Interaction? = null
    var currentData: Data? = null

    init {
        // Set only here. Rebinding changes currentData, not the listener.
        itemView.setOnClickListener(ClickDispatcher(this, 24))
    }
}
