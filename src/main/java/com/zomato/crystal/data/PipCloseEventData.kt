package com.zomato.crystal.data

import java.io.Serializable

/** Sent when the order-tracking picture-in-picture window is closed, for the order it showed. */
class PipCloseEventData(val orderId: String? = null) : Serializable

/** EventBus key of the picture-in-picture window's close, carrying a [PipCloseEventData]. */
object PipCloseEvent
