package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A row holding one tag; its tap is reported to [listener] with the tag's action. */
class SingleTagViewHolder(itemView: View, val listener: Listener? = null) : RecyclerView.ViewHolder(itemView) {
    interface Listener {
        fun onSingleTagItemClicked(action: ActionItemData)
    }
}
