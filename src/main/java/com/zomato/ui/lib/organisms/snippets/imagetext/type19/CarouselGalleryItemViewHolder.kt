/*
 * Holds one gallery picture; bind swaps in a click listener built from this holder and the bound
 * item.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.ui.snippets.typeFaqCard.MultiActionClickListener

/** A carousel gallery picture; taps go to [interaction]. */
class CarouselGalleryItemViewHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {
    interface Interaction {
        fun onCarouselGalleryItemClicked(data: ZCarouselGalleryRvDataItem)
    }

    /**
     * Call on every rebind, since a recycled holder keeps the previous item's listener until then.
     */
    fun bind(data: ZCarouselGalleryRvDataItem) {
        itemView.setOnClickListener(MultiActionClickListener(12, this, data))
    }
}
