package com.zomato.ui.atomiclib.uitracking

import java.io.Serializable

/** The tracking rows a tap or an impression sends. */
open class BaseTrackingData(val trackingDataList: List<TrackingData>? = null) : Serializable, TrackingDataHolder {
    /** Tracking rows taken over from the data this one is made from; they go in place of its own. */
    private var savedTrackingData: BaseTrackingData? = null

    fun extractAndSaveBaseTrackingData(source: TrackingDataHolder) {
        savedTrackingData = source.getTrackingData()
    }

    /** Tracking rows handed on their own track as themselves, unless others were taken over. */
    override fun getTrackingData(): BaseTrackingData? = savedTrackingData ?: this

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
