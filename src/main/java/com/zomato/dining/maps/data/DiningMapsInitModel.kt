package com.zomato.dining.maps.data

import java.io.Serializable

/** How the dining map opens: its deeplink's map values ("lat", "lon", "zoom"). */
class DiningMapsInitModel(val map: HashMap<String, String>? = null) : Serializable
