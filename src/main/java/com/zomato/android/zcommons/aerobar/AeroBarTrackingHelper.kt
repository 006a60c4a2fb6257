package com.zomato.android.zcommons.aerobar

import android.util.Log

/** Tracks the aerobar's events. */
object AeroBarTrackingHelper {

    /** A tap on a part ([element]) of [data]'s bar. */
    @JvmStatic
    fun trackElementClick(data: AeroBarData, element: String) = trackEvent("aerobar_element_click", element, data.resID, null)

    /** A tap that opened [data]'s bar. */
    @JvmStatic
    fun trackTap(data: AeroBarData) = trackEvent("aerobar_tap", null, data.resID, null)

    @JvmStatic
    fun trackEvent(eventName: String, value: String?, items: String?, extra: String?) {
        Log.i("AeroBarTracking", "$eventName value=$value items=$items extra=$extra")
    }
}
