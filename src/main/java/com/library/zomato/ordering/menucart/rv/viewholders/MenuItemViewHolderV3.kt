/*
 * Shows one menu item card. The bound item lives in the mutable dataHolder, and any recommendation
 * context sits in recommendedItemData. The image's click is wired once, at construction, to a
 * DispatchClickListener given this holder and a fixed number. updateImageState flips the bound
 * item's imageExpanded flag and mirrors it in the image view's selected state.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.application.zomato.activities.DispatchClickListener

/** A menu item card; tapping its image opens the image and expands or shrinks it. */
class MenuItemViewHolderV3(itemView: View, val imageView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onMenuItemImageV3Clicked(item: MenuItemData, position: Int, isExpanded: Boolean, fromImage: Boolean, parentId: String?, source: Int, type: String)
    }

    class DataHolder(var menuItemData: MenuItemData? = null)

    class RecommendedItemData(val positionInRecommendationList: Int, val parentMenuItemData: MenuItemData? = null)

    val dataHolder = DataHolder()
    var recommendedItemData: RecommendedItemData? = null

    init {
        imageView.setOnClickListener(DispatchClickListener(this, 11))
    }

    /** Flips the item's image between expanded and normal. */
    fun updateImageState() {
        // With no item bound yet, the call does nothing and leaves the view's selected state
        // untouched.
        val item = dataHolder.menuItemData ?: return
        item.imageExpanded = !item.imageExpanded
        imageView.isSelected = item.imageExpanded
    }
}
