package com.zomato.ui.lib.organisms.snippets.timeline.type2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A timeline row of type 2; its footer's right icon goes to [listener]. */
class TimelineType2VH(itemView: View, val listener: Listener) : RecyclerView.ViewHolder(itemView) {
    interface Listener {
        fun onTimelineFooterRightIconClicked(clickAction: ActionItemData?)
    }
}
