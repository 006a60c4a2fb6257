package com.zomato.ui.atomiclib.utils.rv.adapter.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The row shown at the end of a list while more items load; [bind] takes the adapter's load-more payload. */
abstract class BaseLoadMoreViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(payload: T)
}
