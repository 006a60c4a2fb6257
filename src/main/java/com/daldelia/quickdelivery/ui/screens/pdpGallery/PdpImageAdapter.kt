/*
 * Shows a list of image URLs as a selectable gallery strip, drawing the selected row with a green
 * border and every other row with a grey one. Each bind attaches a kind-0 PdpGalleryClickListener
 * that holds this adapter and the holder. On a tap, that listener reports the position through
 * listener, moves selectedPosition and rebinds the old and new rows.
 */
package com.daldelia.quickdelivery.ui.screens.pdpGallery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.loadImage

class PdpImageAdapter(
    val itemList: List<String>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * -1 means nothing is selected, so every row binds with the grey border until the first tap.
     */
    var selectedPosition: Int = -1

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ImageViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.pdp_image_view_layout, parent, false)
        return ImageViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as ImageViewHolder
        // A fresh listener is set on every bind, so it always holds the holder that currently
        // shows this row.
        holder.itemView.setOnClickListener(PdpGalleryClickListener(0, this, holder))
        val imageData = ImageData(itemList[position])
        holder.image.loadImage(imageData)

        if (selectedPosition == position) {
            holder.image.setBackgroundResource(R.drawable.qd_rounded_green_border)
        } else {
            holder.image.setBackgroundResource(R.drawable.qd_rounded_grey_border)
        }
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    inner class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ZRoundedImageView = itemView.findViewById<ZRoundedImageView>(R.id.bottom_image)
    }

    interface OnImageClickListener {
        fun onImageSelected(position: Int)
    }

    /**
     * Must be assigned before the first tap. The click handler reads it without a check, and
     * reading it unset throws UninitializedPropertyAccessException.
     */
    lateinit var listener: OnImageClickListener
}
