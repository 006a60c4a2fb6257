package com.zomato.android.zcommons.aerobar

/** Hears taps on the aerobar's bars. */
interface AeroBarInteraction {
    fun onAeroBarClicked(data: AeroBarData, extra: Any?)
}
