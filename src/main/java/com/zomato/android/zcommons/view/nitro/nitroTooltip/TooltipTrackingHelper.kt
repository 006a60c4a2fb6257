package com.zomato.android.zcommons.view.nitro.nitroTooltip

/** Tracks a tooltip's impressions and taps. */
interface TooltipTrackingHelper {
    fun trackImpression(screenName: String?)
    fun trackTap(screenName: String?, source: String)
}
