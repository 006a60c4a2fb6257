package com.zomato.android.zcommons.clickAction

/** Handles the click actions of one module, found by its key. */
abstract class BaseCommonsClickActionHandler {
    abstract fun getHandlerKey(): String
}
