/*
 * A horizontal snippet row whose click listener is handed this holder. [data] is a mutable field,
 * set from outside, and may be null.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.activities.DispatchClickListener

/** A horizontal add-to-cart snippet; tapping it opens the snippet. */
class HorizontalSnippetType5ViewHolder(itemView: View, val interaction: Interaction?, var data: Any? = null) : RecyclerView.ViewHolder(itemView) {
    interface Interaction {
        fun onSnippetClicked(data: Any?)
    }

    init {
        // The listener is attached once in init, so setting new [data] later never rewires it.
        itemView.setOnClickListener(DispatchClickListener(this, 12))
    }
}
