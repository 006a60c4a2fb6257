/*
 * Declares the location sheet's tracking calls: a sheet opening with its session, restaurant id
 * and search source, and a map being viewed or dismissed with its tracking data.
 */
package com.zomato.library.locations.tracking

import com.zomato.android.locationkit.utils.LocationSearchSource
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/** Tracks the location sheet's events. */
interface LocationTracker {
    fun trackSheetOpened(sessionId: String?, resId: String, source: LocationSearchSource?)
    fun trackMapViewed(trackingData: BaseTrackingData, extraTrackingData: String?)
    fun trackMapDismissed(trackingData: BaseTrackingData, extraTrackingData: String?)
}
