package com.zomato.ui.atomiclib.uitracking

/** Data that carries the tracking rows of its taps and impressions. */
interface TrackingDataHolder {
    fun getTrackingData(): BaseTrackingData?

    /** Whether taps on this data go untracked. */
    fun disableClickTracking(): Boolean = false
}
