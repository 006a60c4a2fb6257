/*
 * Binds a Photo to an image in the grid. The image's activated state mirrors isSelected, and each
 * bind replaces the click listener with one that holds the selection listener and this holder.
 */
package com.zomato.android.zmediakit.photos.photos.view

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.red.thankyoupage.viewholders.ThankYouClickListener
import com.zomato.android.zmediakit.photos.photos.model.Photo
import com.zomato.android.zmediakit.photos.photos.viewmodel.PhotoItemViewModel

/** A photo in the picker's grid; a tap picks or unpicks it. */
class PhotoViewHolder(itemView: ImageView, private val selectionListener: PhotoItemViewModel.SelectionListener?) : RecyclerView.ViewHolder(itemView) {
    /**
     * Set by bind; reading it before the first bind throws UninitializedPropertyAccessException.
     */
    lateinit var photo: Photo

    fun bind(photo: Photo) {
        this.photo = photo
        // Set again on every bind, since a recycled view keeps the state of the photo it showed
        // before.
        itemView.isActivated = photo.isSelected
        itemView.setOnClickListener(ThankYouClickListener(11, selectionListener, this))
    }
}
