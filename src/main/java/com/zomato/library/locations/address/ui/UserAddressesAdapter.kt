package com.zomato.library.locations.address.ui

/** The saved-addresses list. */
class UserAddressesAdapter {
    /** The screen the list's rows report to. */
    interface AddressActivityCallback
}
