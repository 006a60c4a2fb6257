package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

/** A row of a text in a linear layout; a tap hands both to [listener]. */
class LinearTextViewHolder(itemView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {
    interface Listener {
        fun onTextClicked(layout: LinearLayout, text: String?)
    }

    var text: String? = null
}
