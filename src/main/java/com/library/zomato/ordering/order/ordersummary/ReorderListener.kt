package com.library.zomato.ordering.order.ordersummary

import android.os.Bundle

/** Opens the cart again with an earlier order's items. */
interface ReorderListener {
    fun openReorder(bundle: Bundle)
}
