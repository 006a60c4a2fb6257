package com.library.zomato.ordering.order.ordersummary

import android.os.Bundle
import com.library.zomato.ordering.data.ZTab
import java.lang.ref.WeakReference

/** The order summary's presenter: the order ([tab]) and the page it drives. */
class OrderSummaryPresenter(view: OrderSummaryView) {

    /** The page the presenter drives. */
    interface OrderSummaryView {
        fun openRestaurant(queryParams: String?, resId: Int, bundle: Bundle)
    }

    val viewReference = WeakReference(view)
    var tab: ZTab? = null
}
