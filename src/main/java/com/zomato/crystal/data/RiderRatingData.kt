package com.zomato.crystal.data

/** The key of the event posted when the rider rating sheet closes. */
object RiderRatingData
