package com.zomato.android.zcommons.aerobar

import android.util.Log

/** Tracks the aerobar's events. */
object AeroBarTrackingHelper {

    @JvmStatic
    fun trackEvent(eventName: String, value: String?, items: String?, extra: String?) {
        Log.i("AeroBarTracking", "$eventName value=$value items=$items extra=$extra")
    }
}
