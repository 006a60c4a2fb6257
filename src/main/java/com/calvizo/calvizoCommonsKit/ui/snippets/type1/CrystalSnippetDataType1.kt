/*
 * Holds a snippet's title and tracking rows and answers the tracking holder's calls from them.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.type1

import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingDataHolder
import java.io.Serializable

/** The order tracking page's type 1 snippet data, with its tracking rows. */
data class CrystalSnippetDataType1(
    val title: String? = null,
    val trackingDataList: List<TrackingData>? = null,
    val isTrackingDisabled: Boolean? = null,
) : TrackingDataHolder, Serializable {
    /**
     * Null counts as enabled: only an explicit true disables click tracking.
     */
    override fun disableClickTracking(): Boolean = isTrackingDisabled == true

    /**
     * A null list gives null; otherwise the rows are combined by BaseTrackingData.fromList.
     */
    override fun getTrackingData(): BaseTrackingData? = trackingDataList?.let { BaseTrackingData.fromList(it) }
}
