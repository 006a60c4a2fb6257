package com.zomato.library.mediakit.reviews.writereview.view

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.library.mediakit.photos.photos.view.MediaPreviewActivity
import com.zomato.library.mediakit.photos.photos.view.ZGalleryPhotoRow

/** The review's picked photos in a horizontal row: [adapter] holds their paths, [itemsAdapter] shows each in a [ZGalleryPhotoRow]. */
class PhotosRow(context: Context) : FrameLayout(context) {

    class Photos {
        val data: MutableList<String> = ArrayList()
    }

    val adapter = Photos()

    val itemsAdapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(ZGalleryPhotoRow(parent.context)) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder.itemView.contentDescription = adapter.data[position]
            // Its remove button drops the photo from the row.
            (holder.itemView as ZGalleryPhotoRow).listener = object : ZGalleryPhotoRow.Listener {
                override fun onRemovePhotoClicked() {
                    holder.bindingAdapterPosition.takeIf { it >= 0 }?.let { adapter.data.removeAt(it); notifyItemRemoved(it) }
                }
            }
            // A tapped photo opens the preview of the row's photos at it.
            holder.itemView.setOnClickListener { MediaPreviewActivity.start(context, ArrayList(adapter.data), holder.bindingAdapterPosition) }
        }
        override fun getItemCount() = adapter.data.size
    }

    init {
        addView(RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = itemsAdapter
        })
    }
}
