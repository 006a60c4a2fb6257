package com.zomato.library.locations.address.v2.network

import com.zomato.ui.atomiclib.uitracking.TrackingData
import java.io.Serializable

/** Map tracking sent with a fetched address. */
data class TrackingConfig(val mapTrackingData: List<TrackingData>? = null) : Serializable

/** Answer of an address fetch. */
data class AddressResponse(val trackingConfig: TrackingConfig? = null) : Serializable

/** An address fetch finished with [response]. */
data class AddressNetworkEvent(val response: AddressResponse? = null)
