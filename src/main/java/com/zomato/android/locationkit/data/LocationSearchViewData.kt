package com.zomato.android.locationkit.data

import java.io.Serializable

/** A location the search screen's footer offers: its place and title. */
class LocationSearchViewData(val location: ZomatoLocation? = null, val title: String? = null) : Serializable
