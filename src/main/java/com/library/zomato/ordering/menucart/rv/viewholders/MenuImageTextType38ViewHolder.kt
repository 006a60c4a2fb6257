package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38

/** A menu row of image and text whose description can be expanded. */
class MenuImageTextType38ViewHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {
    interface Interaction {
        fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType38)
    }

    /** A tap on the row expands [data]'s description through [interaction]. */
    fun bind(data: ImageTextSnippetDataType38) {
        itemView.setOnClickListener(com.daldelia.quickdelivery.ui.screens.pdpGallery.PdpGalleryClickListener(1, this, data))
    }
}
