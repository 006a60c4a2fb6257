package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A recommended item card (v3); tapping its image reports it and expands or shrinks the image. */
class MenuRecommendedItemV3ViewHolder(itemView: View, val imageView: View, val interaction: MenuItemViewHolderV3.Interaction?) : RecyclerView.ViewHolder(itemView) {
    val itemModel = MenuItemViewHolderV3.DataHolder()
    var recommendedItemData: MenuItemViewHolderV3.RecommendedItemData? = null

    init {
        imageView.setOnClickListener(com.application.zomato.newRestaurant.view.ClickDispatchListener(this, 11))
    }

    /** Flips the item's image between expanded and normal. */
    fun handleImageClick() {
        val item = itemModel.menuItemData ?: return
        item.imageExpanded = !item.imageExpanded
        imageView.isSelected = item.imageExpanded
    }
}
