package com.zomato.library.locations.useraddress

import com.zomato.android.locationkit.data.UserAddress

/** The user's saved addresses; [fetchAddresses] says whether they are loaded for this screen. */
class UserAddressRepository(val fetchAddresses: Boolean) {
    val addresses: MutableList<UserAddress> = ArrayList()
}
