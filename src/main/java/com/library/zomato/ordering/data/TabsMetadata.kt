package com.library.zomato.ordering.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The restaurant page's tabs (menu, overview, reviews...). */
class TabsMetadata(@SerializedName("tabs") val tabs: List<TabData>? = null) : Serializable

/** One restaurant page tab: its id and whether it opens selected. */
class TabData(
    @SerializedName("id") val id: String? = null,
    @SerializedName("is_selected") val isSelected: Boolean? = null,
) : Serializable
