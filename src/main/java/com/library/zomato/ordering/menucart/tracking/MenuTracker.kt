package com.library.zomato.ordering.menucart.tracking

/** The menu's tracking. */
open class MenuTracker
