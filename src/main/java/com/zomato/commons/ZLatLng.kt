package com.zomato.commons

import java.io.Serializable

/** A latitude/longitude pair. */
data class ZLatLng(val latitude: Double, val longitude: Double) : Serializable
