package com.zomato.library.locations.address.v2

/** What a picked location was saved as: a user address or a location. */
enum class SavedLocationType { TYPE_ADDRESS, TYPE_LOCATION }
