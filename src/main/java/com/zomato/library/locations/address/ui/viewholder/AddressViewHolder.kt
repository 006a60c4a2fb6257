package com.zomato.library.locations.address.ui.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.red.screens.cancelmembership.MultiActionClickListener
import com.zomato.android.locationkit.data.UserAddress
import com.zomato.library.locations.address.ui.UserAddressesAdapter
import com.zomato.ui.atomiclib.data.button.ButtonData

/** A saved address; its options icon opens a menu of the address's buttons. */
class AddressViewHolder(itemView: View, val optionsIcon: View, private val callback: UserAddressesAdapter.AddressActivityCallback?) : RecyclerView.ViewHolder(itemView) {

    /** A row's address and the options its menu offers. */
    class AddressItem(val address: UserAddress, val buttons: List<ButtonData>? = null)

    var addressItem: AddressItem? = null
    val viewModel = AddressViewModel()

    init {
        // A tap on the row runs the address's action on the addresses screen.
        itemView.setOnClickListener(com.application.zomato.notification.MultiTypeClickListener(13, this, callback))
    }

    fun bind(item: AddressItem) {
        addressItem = item
        viewModel.addressData = AddressViewModel.AddressData(item.address.clickAction)
        optionsIcon.setOnClickListener(MultiActionClickListener(14, this, callback))
    }
}
