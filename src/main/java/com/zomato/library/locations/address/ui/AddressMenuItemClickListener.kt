package com.zomato.library.locations.address.ui

import android.view.MenuItem
import android.widget.PopupMenu
import com.zomato.android.locationkit.data.UserAddress
import com.zomato.library.locations.address.ui.viewholder.AddressViewHolder

/** An address's options menu: the picked option (its id is the button's index) goes to the screen. */
class AddressMenuItemClickListener(
    private val activity: UserAddressesActivity,
    private val address: UserAddress,
    private val item: AddressViewHolder.AddressItem,
) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        val button = item.buttons?.getOrNull(menuItem.itemId) ?: return false
        activity.onAddressOptionSelected(address, button)
        return true
    }
}
