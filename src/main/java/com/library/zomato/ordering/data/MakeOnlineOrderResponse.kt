package com.library.zomato.ordering.data

import java.io.Serializable

/** The server's answer to placing an order: the order's id and what the success page shows. */
class MakeOnlineOrderResponse(val orderId: String? = null, val orderSuccessData: OrderSuccessData? = null) : Serializable {
    class OrderSuccessData(val deeplink: String? = null) : Serializable
}
