package com.zomato.android.locationkit.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A point of interest on the location map: where it is, its outline, and how it is shown. */
data class POIData(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("latitude") val latitude: Double? = null,
    @SerializedName("longitude") val longitude: Double? = null,
    @SerializedName("polygon") val polygon: List<Coordinate>? = null,
    @SerializedName("is_hidden") val isHidden: Boolean? = null,
    @SerializedName("is_selected") val isSelected: Boolean? = null,
    @SerializedName("is_expanded") val isExpanded: Boolean? = null,
) : Serializable {
    data class Coordinate(
        @SerializedName("latitude") val latitude: Double? = null,
        @SerializedName("longitude") val longitude: Double? = null,
    ) : Serializable
}
