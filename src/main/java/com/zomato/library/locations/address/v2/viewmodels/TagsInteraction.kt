package com.zomato.library.locations.address.v2.viewmodels

import com.zomato.library.locations.address.v2.models.AddressTag

/** Told when the user picks an address tag. */
interface TagsInteraction {
    fun onTagSelected(tag: AddressTag?)
}
