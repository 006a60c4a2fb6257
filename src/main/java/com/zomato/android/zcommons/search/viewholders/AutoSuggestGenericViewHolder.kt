/*
 * Shows one search suggestion in a plain TextView holding its title. When the suggestion has an
 * action, a tap goes through a listener built from this holder and that action.
 */
package com.zomato.android.zcommons.search.viewholders

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.red.thankyoupage.viewholders.ThankYouClickListener
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A search suggestion row; a tap hands its action to the [SuggestionInteraction]. */
class AutoSuggestGenericViewHolder(itemView: TextView, val suggestionInteraction: SuggestionInteraction?) : RecyclerView.ViewHolder(itemView) {

    interface SuggestionInteraction {
        fun onSuggestionClicked(action: ActionItemData)
    }

    fun bind(title: String?, clickAction: ActionItemData?) {
        (itemView as TextView).text = title
        // With no action, null is set, which clears any listener left from an earlier bind of this
        // recycled holder.
        itemView.setOnClickListener(clickAction?.let { ThankYouClickListener(10, this, it) })
    }
}
