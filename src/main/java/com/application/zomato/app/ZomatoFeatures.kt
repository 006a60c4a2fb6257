package com.application.zomato.app

/** The app's remote feature switches, as screens ask for them. */
class ZomatoFeatures(private val flags: AppFeatureFlags) {
    /** Whether the app's strings come from the server in the chosen language. */
    fun isVernacStringsEnabled(): Boolean = flags.vernacStringsEnabled.getValue(AppFeatureFlags::vernacStringsEnabled)
}
