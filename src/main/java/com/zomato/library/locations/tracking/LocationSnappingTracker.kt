package com.zomato.library.locations.tracking

/** Counts the pin snapping checks that offered no snapping. */
object LocationSnappingTracker {
    var skippedCount = 0
        private set

    fun trackSnappingSkipped() {
        skippedCount++
    }
}
