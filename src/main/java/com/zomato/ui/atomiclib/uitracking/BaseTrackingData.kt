package com.zomato.ui.atomiclib.uitracking

import java.io.Serializable

/** The tracking rows a tap or an impression sends. */
open class BaseTrackingData(val trackingDataList: List<TrackingData>? = null) : Serializable, TrackingDataHolder {
    /** Tracking rows handed on their own track as themselves. */
    override fun getTrackingData(): BaseTrackingData? = this

    /** Whether taps on this data go untracked. */
    override fun disableClickTracking(): Boolean = false

    companion object {
        @JvmStatic
        fun fromList(list: List<TrackingData>?): BaseTrackingData = BaseTrackingData(list)

        @JvmStatic
        fun fromTrackingDataList(list: List<TrackingData>?): BaseTrackingData = BaseTrackingData(list)

        /** Wraps the tracking rows of a response. */
        @JvmStatic
        fun getBaseTrackingDataObject(list: List<TrackingData>?): BaseTrackingData = BaseTrackingData(list)
    }
}
