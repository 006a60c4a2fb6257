package com.zomato.crystal.util

/** One poll of the tracking page: when it ran and the interval it ran at. */
data class PollDataTrackingDTO(val timestamp: Long, val pollTime: Long)
