package com.zomato.android.locationkit.fetcher.communicators

import android.location.Location

/** Hears the outcome of a device location fetch. */
interface LocationFetchListener {
    fun onLocationFetched(location: Location)
    fun onLocationFetchFailed(str: String?)
}
