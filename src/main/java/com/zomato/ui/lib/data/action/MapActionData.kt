package com.zomato.ui.lib.data.action

import java.io.Serializable

/** A location to open in the maps app. */
class MapActionData(var latitude: String? = null, var longitude: String? = null) : Serializable
