package com.calvizo.calvizoCommonsKit.ui.snippets.orderrefund

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.accordion.type1.FooterContainer

/** A refund timeline row; the right icon of its footer reports its action to [interaction]. */
class TimelineType2VH(itemView: View, val footerRightIcon: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onTimelineFooterRightIconClicked(clickAction: ActionItemData?)
    }

    /** The footer's right icon shows only when the footer has one. */
    fun setFooter(footer: FooterContainer?) {
        footerRightIcon.visibility = if (footer?.rightIcon != null) View.VISIBLE else View.GONE
        footerRightIcon.setOnClickListener(footer?.rightIcon?.let { SnippetClickHandler(0, this, footer) })
    }
}
