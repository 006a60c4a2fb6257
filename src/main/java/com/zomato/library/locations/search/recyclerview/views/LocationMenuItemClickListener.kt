package com.zomato.library.locations.search.recyclerview.views

import android.content.Context
import android.view.MenuItem
import android.widget.PopupMenu
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.commons.helpers.CollectionUtils
import com.zomato.ui.atomiclib.data.button.ButtonData

/** A saved address's options menu: the item picked (its id is its index in the address's actions) runs that action. */
class LocationMenuItemClickListener(private val locationView: LocationSearchRvView, private val context: Context) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val button = CollectionUtils.getItemOrNull(item.itemId, locationView.locationItemData?.actionsList) as? ButtonData ?: return false
        ActionItemResolver.resolve(button.clickAction, context)
        return true
    }
}
