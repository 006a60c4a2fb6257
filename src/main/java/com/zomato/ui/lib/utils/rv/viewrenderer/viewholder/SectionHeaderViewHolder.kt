package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.ui.snippets.typeFaqCard.MultiActionClickListener
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR

/** A section header row; its bottom button's taps go to [interaction] with the header's data. */
class SectionHeaderViewHolder(itemView: View, val bottomButton: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {
    interface Interaction {
        fun onBottomButtonClicked(data: SectionHeaderVR.Data)
    }

    fun bind(data: SectionHeaderVR.Data) {
        bottomButton.setOnClickListener(MultiActionClickListener(16, this, data))
    }
}
