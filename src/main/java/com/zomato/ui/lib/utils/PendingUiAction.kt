package com.zomato.ui.lib.utils

/** A UI step held back until its screen can run it. */
fun interface PendingUiAction {
    fun run()
}
