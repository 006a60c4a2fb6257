package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A row holding one tag; its tap is reported to [listener] with the tag's action. */
class SingleTagViewHolder(itemView: View, val listener: Listener? = null) : RecyclerView.ViewHolder(itemView) {
    interface Listener {
        fun onSingleTagItemClicked(action: ActionItemData)
    }

    /** The row: its tag's text and action. */
    class Data(val text: String? = null, val clickAction: ActionItemData? = null) : java.io.Serializable, com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

    fun bind(data: Data) {
        (itemView as? android.widget.TextView)?.text = data.text
        itemView.setOnClickListener(data.clickAction?.let { com.application.zomato.user.profile.viewHolder.ViewHolderClickListener(13, this, it) })
    }
}
