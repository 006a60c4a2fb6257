package com.library.zomato.ordering.data

/** A restaurant's menu. */
open class ZMenu
