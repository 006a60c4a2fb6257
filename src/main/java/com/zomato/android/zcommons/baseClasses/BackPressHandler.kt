package com.zomato.android.zcommons.baseClasses

/** A screen that handles the back press itself; [handleBackPress] returns true when it consumed it. */
interface BackPressHandler {
    fun consumeBackPress(): Boolean

    fun handleBackPress(): Boolean = consumeBackPress()
}
