package com.zomato.chatsdk.chatuikit.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.ui.snippets.cancelOrderTimer.SnippetClickListener
import com.zomato.chatsdk.chatuikit.data.LocalMediaItemData

/** A photo of the phone's gallery in the chat's picker; a tap reports it to [interaction]. */
class LocalMediaItemViewHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onMediaItemClicked(data: LocalMediaItemData)
    }

    fun bind(data: LocalMediaItemData) {
        itemView.setOnClickListener(SnippetClickListener(7, this, data))
    }
}
