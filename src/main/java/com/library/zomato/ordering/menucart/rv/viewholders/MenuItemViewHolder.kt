package com.library.zomato.ordering.menucart.rv.viewholders

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.subscription.view.MultiTargetClickListener
import com.library.zomato.ordering.menucart.rv.data.MenuItemData

/** A menu item row; a tap on its image tells the [Listener] and grows or shrinks the image. */
class MenuItemViewHolder(itemView: ImageView, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {

    /** The row's data: its menu item. */
    class ViewData(var menuItem: MenuItemData? = null)

    interface Listener {
        fun onMenuItemImageClicked(item: MenuItemData, position: Int, expanded: Boolean)
    }

    var viewData = ViewData()

    /** The row's item, read by its bottom button. */
    class ItemWrapper(var itemData: MenuItemData? = null)

    /** Hears the item's bottom button. */
    interface Interaction {
        fun onBottomButtonClicked(itemData: MenuItemData, clickAction: com.zomato.ui.atomiclib.data.action.ActionItemData?)
    }

    val itemWrapper = ItemWrapper()
    var interaction: Interaction? = null

    fun bind(item: MenuItemData) {
        viewData = ViewData(item)
        itemView.setOnClickListener(MultiTargetClickListener(this, 9))
        updateLayout()
    }

    /** Shows the row again for its item's current state. */
    fun updateView() = updateLayout()

    /** Shows the image at full height while it is expanded. */
    fun updateLayout() {
        itemView.scaleY = if (viewData.menuItem?.imageExpanded == true) 1f else 0.5f
    }
}
