/*
 * Shows a fixed list of photos in a RecyclerView: each row is a bare ImageView in a
 * PhotoViewHolder that shares the one selection listener, and binding hands that row's Photo to
 * its holder.
 */
package com.zomato.android.zmediakit.photos.photos.view

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zmediakit.photos.photos.model.Photo
import com.zomato.android.zmediakit.photos.photos.viewmodel.PhotoItemViewModel

/** The picker's grid of photos. */
class PhotosAdapter(val items: List<Photo>, private val selectionListener: PhotoItemViewModel.SelectionListener?) : RecyclerView.Adapter<PhotoViewHolder>() {

    /**
     * The same as itemCount, which is the size of items.
     */
    fun itemsCount(): Int = itemCount

    /** Redraws the row at [index]. */
    fun updateItem(index: Int) {
        // Redraws one row after its pick state changes, without rebinding the rest of the grid.
        notifyItemChanged(index)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PhotoViewHolder(ImageView(parent.context), selectionListener)

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) = holder.bind(items[position])

    override fun getItemCount(): Int = items.size
}
