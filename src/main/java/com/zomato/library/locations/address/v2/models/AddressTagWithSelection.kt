package com.zomato.library.locations.address.v2.models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** A tag chip's data: the tag, the tag selected in its row, and whether the row can be changed. */
class AddressTagWithSelection(
    val addressTag: AddressTag?,
    val selectedAddressTag: MutableLiveData<AddressTag?>?,
    val enabled: LiveData<Boolean>?,
) : com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
