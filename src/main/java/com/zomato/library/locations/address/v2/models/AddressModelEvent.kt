package com.zomato.library.locations.address.v2.models

import com.zomato.library.locations.address.v2.AddressResultModel

/** One-off events of the address model. */
sealed class AddressModelEvent {
    /** An address was saved. */
    data class Saved(val result: AddressResultModel) : AddressModelEvent()
}
