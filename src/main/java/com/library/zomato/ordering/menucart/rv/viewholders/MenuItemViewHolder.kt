package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.subscription.view.MultiTargetClickListener
import com.library.zomato.ordering.menucart.rv.data.MenuItemData

/** A menu item row; a tap on its image tells the [Listener] and grows or shrinks the image; [bottomButton] goes to the [Interaction]. */
class MenuItemViewHolder(itemView: View, val listener: Listener?, val bottomButton: View? = null) : RecyclerView.ViewHolder(itemView) {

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
        itemWrapper.itemData = item
        itemView.setOnClickListener(MultiTargetClickListener(this, 9))
        bottomButton?.setOnClickListener(com.application.zomato.gold.newgold.history.ClickDispatchListener(this, 11))
        updateLayout()
    }

    /** Shows the row again for its item's current state. */
    fun updateView() = updateLayout()

    /** Shows the image at full height while it is expanded. */
    fun updateLayout() {
        itemView.scaleY = if (viewData.menuItem?.imageExpanded == true) 1f else 0.5f
    }
}
