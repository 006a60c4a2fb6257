package com.zomato.chatsdk.chatuikit.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.ui.snippets.cancelOrderTimer.ClickActionListener
import com.zomato.chatsdk.chatuikit.data.LocalMediaItemData

/** A picked photo in the chat's media tray; a tap reports it to [listener]. */
class ChatMediaViewHolder(itemView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onMediaItemClicked(data: LocalMediaItemData)
    }

    fun bind(data: LocalMediaItemData) {
        itemView.setOnClickListener(ClickActionListener(5, this, data))
    }
}
