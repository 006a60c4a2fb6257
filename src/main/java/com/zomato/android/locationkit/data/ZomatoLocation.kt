package com.zomato.android.locationkit.data

import com.zomato.commons.ZLatLng
import java.io.Serializable

/** A location the user picked or the app resolved, with how it should be shown. */
class ZomatoLocation(
    var addressId: Int? = null,
    var latLng: ZLatLng? = null,
    var entityTitle: String? = null,
    var displayTitle: String? = null,
    var displaySubtitle: String? = null,
    var entityName: String? = null,
) : Serializable {
    var locationId: Int? = null
    var actionType: String? = null
    var isMapFlow: Boolean = false
    var shouldRefresh: Boolean = false
    var entitySubtitle: String? = null
    var entityId: Int = 0
    var entityType: String = ""
    var place: Place? = null

    /** True once the user confirmed the location on the map. */
    var isConfirmedByUser: Boolean = false

    /** The map place the location stands on. */
    class Place(
        var placeId: String? = null,
        var placeType: String? = null,
        var placeCellId: String? = null,
    ) : Serializable

    /** How the map's pin snaps to a location. */
    class SnappingConfig : Serializable

    /** The pin snapping configs by the GPS accuracy they suit; [addAddressConfig] is the add-address screen's. */
    class GPSSnappingConfig(val addAddressConfig: List<AccuracySnappingConfig>? = null) : Serializable {
        companion object {
            /** The first config whose accuracy limit (metres) covers [accuracy]; null when none does. */
            fun getSnappingConfig(accuracy: Int, configs: List<AccuracySnappingConfig>?): AccuracySnappingConfig? =
                configs?.firstOrNull { accuracy <= it.maxAccuracy }
        }
    }

    /** How the pin snaps when the GPS fix is within [maxAccuracy] metres. */
    class AccuracySnappingConfig(val maxAccuracy: Int, val snappingConfig: SnappingConfig? = null) : Serializable

    /** A prompt shown about the picked location. */
    class LocationPrompt : Serializable
}
