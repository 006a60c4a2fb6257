package com.library.zomato.ordering.menucart.gold.data

/** A gold action with its tracking. */
open class GoldActionWithTrackingData
