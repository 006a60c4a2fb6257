package com.library.zomato.ordering.common

import android.app.Activity
import android.os.Bundle

/** The ordering library's settings: the kind of client it runs in and the app's listener. */
class OrderSDK private constructor() {

    enum class ClientType {
        TYPE_SINGLE_RESTAURANT,
        TYPE_FOOD_APP
    }

    interface OrderingListener {
        fun openHome(activity: Activity?, extras: Bundle?)
    }

    var clientType: ClientType = ClientType.TYPE_FOOD_APP
    var orderingListener: OrderingListener? = null

    companion object {
        private val instance = OrderSDK()

        @JvmStatic
        fun getInstance(): OrderSDK = instance
    }
}
