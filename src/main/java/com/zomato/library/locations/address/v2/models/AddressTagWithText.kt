package com.zomato.library.locations.address.v2.models

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** An address tag whose name the user types, in the form field [addressField]. */
class AddressTagWithText(val addressField: AddressField? = null) : UniversalRvData, Serializable
