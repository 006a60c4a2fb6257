package com.zomato.library.locations.address.v2.models

import com.zomato.library.locations.address.v2.rv.LocationData
import java.io.Serializable

/** A field of the address form, named by [identifier] (e.g. "CompleteAddress"), with its label [text] and the button at its end. */
class AddressField(
    override val type: Int,
    val identifier: String? = null,
    val text: String? = null,
    val rightButton: com.zomato.ui.atomiclib.data.button.ButtonData? = null,
) : LocationData, Serializable
