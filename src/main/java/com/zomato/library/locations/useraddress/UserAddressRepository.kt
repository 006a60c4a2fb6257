package com.zomato.library.locations.useraddress

import com.zomato.android.locationkit.data.UserAddress

/** The user's saved addresses; [fetchAddresses] says whether they are loaded for this screen. */
class UserAddressRepository(val fetchAddresses: Boolean) {
    val addresses: MutableList<UserAddress> = ArrayList()

    /** The answer of each address fetch. */
    val addressNetworkEvent = androidx.lifecycle.MutableLiveData<com.zomato.library.locations.address.v2.network.AddressNetworkEvent?>()
}
