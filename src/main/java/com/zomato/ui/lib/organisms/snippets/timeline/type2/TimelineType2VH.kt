package com.zomato.ui.lib.organisms.snippets.timeline.type2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A timeline row of type 2; its footer's right icon goes to [listener]. */
class TimelineType2VH(itemView: View, val listener: Listener) : RecyclerView.ViewHolder(itemView) {
    interface Listener {
        fun onTimelineFooterRightIconClicked(clickAction: ActionItemData?)
    }

    /** The row: its footer. */
    class Data(val footer: com.zomato.ui.lib.organisms.snippets.accordion.type1.FooterContainer? = null) : java.io.Serializable, com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

    /** The footer's right icon. */
    val footerRightIcon = View(itemView.context).also { (itemView as? android.view.ViewGroup)?.addView(it) }

    fun bind(data: Data) {
        footerRightIcon.setOnClickListener(data.footer?.let { com.application.zomato.tabbed.home.TaggedClickListener(16, this, it) })
    }
}
