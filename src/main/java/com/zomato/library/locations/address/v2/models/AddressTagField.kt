package com.zomato.library.locations.address.v2.models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.io.Serializable

/** The address form's row of tags to choose from: the tags, the one selected, and whether they can be changed. */
class AddressTagField(
    val list: List<AddressTag> = emptyList(),
    @Transient val selectedAddressTag: MutableLiveData<AddressTag?>? = null,
    @Transient val tagsEnabled: LiveData<Boolean>? = null,
) : Serializable
