package com.zomato.android.locationkit.utils

import android.os.Bundle

/** Puts a starter config into a Bundle (fragment arguments, intent extras) and reads it back. */
object StarterConfigUtils {

    private const val KEY = "location_search_starter_config"

    @JvmStatic
    fun toBundle(config: LocationSearchActivityStarterConfig): Bundle =
        Bundle().apply { putSerializable(KEY, config) }

    /** A bundle without a config gives the default config. */
    @JvmStatic
    fun fromBundle(bundle: Bundle?): LocationSearchActivityStarterConfig =
        bundle?.getSerializable(KEY) as? LocationSearchActivityStarterConfig ?: LocationSearchActivityStarterConfig()
}
