package com.library.zomato.ordering.order.history.recyclerview.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A past order's card in the order history. */
open class OrderItemCardData(val orderId: String? = null, val tabId: String? = null) : UniversalRvData, Serializable
