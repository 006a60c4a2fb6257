package com.zomato.android.zcommons.aerobar

/** Keeps which aerobar page is the selected one. */
object AeroBarSelectionHelper {

    @JvmStatic
    var selected: AeroBarData? = null
        private set

    @JvmStatic
    fun select(data: AeroBarData) {
        selected = data
    }
}
