package com.zomato.android.zcommons.filters.pills.view

/** A rail of filter pills. */
class PillView {
    /** Receives taps on the pills. */
    interface PillViewInteraction
}
