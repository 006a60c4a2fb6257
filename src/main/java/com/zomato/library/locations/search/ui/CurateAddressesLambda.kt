/*
 * A function object that turns an index and a UserAddress into a list item by delegating to the
 * view model's createAddressItem.
 */
package com.zomato.library.locations.search.ui

import com.zomato.android.locationkit.data.UserAddress
import com.zomato.android.zcommons.recyclerview.RecyclerViewItem

class CurateAddressesLambda(private val model: LocationSearchViewModel) : (Int, UserAddress) -> RecyclerViewItem {
    override fun invoke(index: Int, address: UserAddress) = model.createAddressItem(index, address)
}
