package com.zomato.library.locations.address.ui.items

import com.zomato.library.locations.address.ui.viewholder.AddressViewHolder

/** A saved-address row; [showTooltip] is whether its own tooltip shows (off once the info row's tooltip is placed). */
class UserAddressItem(val addressItem: AddressViewHolder.AddressItem) {
    var showTooltip = true
}
