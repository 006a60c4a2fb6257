package com.zomato.library.locations.address.v2.models

import java.io.Serializable

/** A tag the user can give a saved address (home, work...). */
class AddressTag : Serializable
