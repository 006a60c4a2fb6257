package com.zomato.android.zcommons.aerobar

/** Told when an aerobar cart is cleared. */
interface AeroBarClearListener {
    fun onCleared(boolean: Boolean)
    fun onClearClicked()
}
