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

    /** A refund timeline row's data: its footer. */
    class Data(@com.google.gson.annotations.SerializedName("footer") val footer: FooterContainer? = null) :
        com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData, java.io.Serializable

    /** The footer's right icon shows only when the footer has one. */
    fun setFooter(footer: FooterContainer?) {
        footerRightIcon.visibility = if (footer?.rightIcon != null) View.VISIBLE else View.GONE
        footerRightIcon.setOnClickListener(footer?.rightIcon?.let { SnippetClickHandler(0, this, footer) })
    }
}
