package com.zomato.android.zcommons.utils

/** The [com.zomato.commons.events.EventBus] key of click actions shared by all screens. */
object CommonActionEventKey
