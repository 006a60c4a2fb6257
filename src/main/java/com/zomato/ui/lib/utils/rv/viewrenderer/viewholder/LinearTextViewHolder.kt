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

    /** The row: its text. */
    class Data(val text: String? = null) : java.io.Serializable, com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

    init {
        itemView.setOnClickListener(com.application.zomato.tabbed.home.TaggedClickListener(18, this, itemView as? LinearLayout))
    }
}
