/*
 * The info window's data is its own tracking holder: the tracking list goes up to
 * BaseTrackingData, and getTrackingData returns this same object.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingDataHolder

/** A map marker's info window: its click action and tracking. */
class MarkerInfoWindowData(
    val clickAction: ActionItemData? = null,
    private val isClickTrackingDisabled: Boolean? = null,
    trackingDataList: List<TrackingData>? = null
) : BaseTrackingData(trackingDataList), TrackingDataHolder {
    override fun getTrackingData(): BaseTrackingData = this
    /**
     * Null counts as enabled; only an explicit true turns click tracking off.
     */
    override fun disableClickTracking(): Boolean = isClickTrackingDisabled == true
}
