package com.library.zomato.jumbo2.tables

/** The app's debug analytics events. */
object AppDebugEventsTracking {
    enum class EventName { CROP_IMAGE_RETRY_TAP, CROP_IMAGE_PREVIEW_TAP, CROP_IMAGE_SAVE_IMAGE_TAP }
}
