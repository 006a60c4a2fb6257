package com.zomato.library.locations.address.v2.network

import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.ui.atomiclib.uitracking.TrackingData
import java.io.Serializable

/** Map tracking sent with a fetched address. */
data class TrackingConfig(val mapTrackingData: List<TrackingData>? = null) : Serializable

/** Answer of an address fetch. */
data class AddressResponse(val trackingConfig: TrackingConfig? = null) : Serializable

/** The answer of a reverse geocode: its status ("success"), a title on failure and the resolved location. */
data class LocationResponse(
    val status: String? = null,
    val title: String? = null,
    val location: ZomatoLocation? = null,
) : Serializable

/**
 * An address fetch finished with [response]; a geocode call with [isSuccess], its [locationResponse], and the
 * HTTP [statusCode] and [message].
 */
data class AddressNetworkEvent(
    val response: AddressResponse? = null,
    val isSuccess: Boolean = false,
    val locationResponse: LocationResponse? = null,
    val statusCode: String? = null,
    val message: String? = null,
)
