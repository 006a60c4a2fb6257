package com.zomato.android.locationkit.data

import java.io.Serializable

/** A saved address of the user; [clickAction] is what a tap on its row runs. */
data class UserAddress(val id: Int? = null, val location: ZomatoLocation? = null, val clickAction: com.zomato.ui.atomiclib.data.action.ActionItemData? = null) : Serializable

/** Reverse-geocoding answer for a pin. */
data class LocationFromLatLngResponse(val location: ZomatoLocation? = null) : Serializable

/** A message for the user. */
data class MessageData(val text: String? = null) : Serializable

/** Information shown on the map pin. */
data class PinLocationInfo(val text: String? = null) : Serializable

/** How pinned addresses are shown in the search list. */
data class PinnedAddressConfig(val maxCount: Int? = null) : Serializable
