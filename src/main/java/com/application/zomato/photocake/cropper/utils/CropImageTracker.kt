package com.application.zomato.photocake.cropper.utils

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.AppDebugEventsTracking

/** Sends the crop screen's taps, and tells the screen's opener of the preview and save taps. */
object CropImageTracker {
    /** The opener's callback, with the variant picked. */
    interface Callback {
        fun onPreviewTapped(selectedVariantId: String?)
        fun onSaveImageTapped(selectedVariantId: String?)
    }

    @JvmStatic
    var callback: Callback? = null

    @JvmStatic
    fun trackEvent(eventName: AppDebugEventsTracking.EventName) {
        Jumbo.trackEvent(eventName.name, null, null, null, null)
    }
}
