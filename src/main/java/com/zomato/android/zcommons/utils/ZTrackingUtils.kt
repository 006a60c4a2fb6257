package com.zomato.android.zcommons.utils

import com.library.zomato.jumbo2.Jumbo

/** Tracks the glow on buttons: a glow counts as seen for [GLOW_DURATION_MS] after it starts. */
object ZTrackingUtils {
    const val GLOW_DURATION_MS = 5000L

    /** The values sent with a glow event. */
    @JvmStatic
    var glowTrackingValue: Any? = null

    @JvmStatic
    var glowTrackingExtra: Any? = null

    @JvmStatic
    fun isGlowActive(glowStartTime: Long): Boolean = System.currentTimeMillis() - glowStartTime < GLOW_DURATION_MS

    @JvmStatic
    fun trackGlowEvent(eventName: String, element: String, text: String?, value: String?, extra: String?) {
        Jumbo.trackEvent(eventName, element, text, value, extra)
    }

    /** A tap on a glowing (or once-glowing) [element]. */
    @JvmStatic
    fun onGlowTapped(glowData: Any?, element: String) {
        glowData ?: return
        Jumbo.trackEvent("GlowTapped", element, glowData.toString(), null, null)
    }
}
