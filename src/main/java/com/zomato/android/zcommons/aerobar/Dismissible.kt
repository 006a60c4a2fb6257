package com.zomato.android.zcommons.aerobar

/** A screen that can be dismissed from outside (for example by the aerobar). */
interface Dismissible {
    fun dismiss()
}
