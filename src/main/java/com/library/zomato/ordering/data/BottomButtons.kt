package com.library.zomato.ordering.data

/** The bottom buttons of the menu's cart bar. */
open class BottomButtons
