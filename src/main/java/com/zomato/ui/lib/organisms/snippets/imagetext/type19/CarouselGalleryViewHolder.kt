package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A gallery carousel row; a tap on an item goes to [galleryListener]. */
class CarouselGalleryViewHolder(itemView: View, val galleryListener: GalleryListener? = null) : RecyclerView.ViewHolder(itemView) {
    interface GalleryListener {
        fun onCarouselGalleryItemClicked(item: ZCarouselGalleryRvDataItem)
    }

    /** The gallery's left image: a tap goes to [galleryListener] with the first item. */
    val leftImage = View(itemView.context).also { (itemView as? android.view.ViewGroup)?.addView(it) }

    fun bind(data: ZCarouselGalleryRvData) {
        leftImage.setOnClickListener(data.items?.firstOrNull()?.let { com.application.zomato.user.profile.viewHolder.ViewHolderClickListener(11, this, it) })
    }
}
