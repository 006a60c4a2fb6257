package com.zomato.library.locations.address.v2.models

import java.io.Serializable

/** The address form's row of tags to choose from. */
class AddressTagField : Serializable
