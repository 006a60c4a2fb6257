/*
 * Shows one tappable text per rating choice in a horizontal row. A tap goes through a click
 * listener to onRateItemClicked, which stores the choice and passes it to the listener.
 */
package com.zomato.crystal.view.snippets.viewholder

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.calvizo.calvizoCommonsKit.ui.snippets.typeFaqCard.MultiActionClickListener
import com.zomato.ui.lib.organisms.snippets.crystal.data.FeedbackRateItem

/** A row of rating choices on the order-tracking page; the tapped choice becomes [selectedItem] and goes to [listener]. */
class FeedbackRateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    fun interface Listener {
        fun onRated(item: FeedbackRateItem)
    }

    var listener: Listener? = null
    var selectedItem: FeedbackRateItem? = null
        private set

    fun setItems(items: List<FeedbackRateItem>) {
        // Clearing first means that repeated calls replace the row instead of adding to it.
        // selectedItem is not reset and keeps the last tap.
        removeAllViews()
        items.forEach { item ->
            addView(TextView(context).apply {
                text = item.text
                setOnClickListener(MultiActionClickListener(6, this@FeedbackRateView, item))
            })
        }
    }

    fun onRateItemClicked(item: FeedbackRateItem) {
        // The choice is stored before the listener is called, so a listener that reads
        // selectedItem already sees it. Tapping the same choice again notifies the listener again.
        selectedItem = item
        listener?.onRated(item)
    }
}
