package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A gallery carousel row; a tap on an item goes to [galleryListener]. */
class CarouselGalleryViewHolder(itemView: View, val galleryListener: GalleryListener? = null) : RecyclerView.ViewHolder(itemView) {
    interface GalleryListener {
        fun onCarouselGalleryItemClicked(item: ZCarouselGalleryRvDataItem)
    }
}
