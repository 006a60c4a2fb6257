package com.application.zomato.app

import com.zomato.commons.ZLatLng

/** Hands a location picked in the location sheet to the consumer app as the user's location. */
class ConsumerKitLocationCommunicatorImpl {

    var addressId: Int? = null
    var latLng: ZLatLng? = null
    var entityTitle: String = ""
    var displayTitle: String? = null
    var displaySubtitle: String? = null
    var entityName: String? = null

    fun updateUserLocation(
        addressId: Int?,
        latLng: ZLatLng?,
        entityTitle: String,
        displayTitle: String?,
        displaySubtitle: String?,
        entityName: String?,
    ) {
        this.addressId = addressId
        this.latLng = latLng
        this.entityTitle = entityTitle
        this.displayTitle = displayTitle
        this.displaySubtitle = displaySubtitle
        this.entityName = entityName
    }
}
