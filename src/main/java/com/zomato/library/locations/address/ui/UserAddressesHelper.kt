package com.zomato.library.locations.address.ui

import androidx.camera.camera2.internal.w
import com.zomato.library.locations.address.ui.viewholder.UserAddressInfoViewHolder

/** Lays out the saved-addresses page's rows for [listener], the page. */
class UserAddressesHelper(val listener: UserAddressesAdapter.AddressActivityCallback?) {

    /** Once the bound info row is laid out, its tooltip is placed over its add-location button. */
    fun onInfoItemBound(holder: UserAddressInfoViewHolder) {
        holder.itemView.post(w(8, this, holder))
    }
}
