package com.library.zomato.ordering.order.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment

/** The user's past orders; its error view's retry loads them again with the page's arguments. */
class OrderHistoryFragment : Fragment(), OrderHistoryPresenter.View {

    var presenter: OrderHistoryPresenter? = OrderHistoryPresenter(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply { setOnClickListener(androidx.camera.lifecycle.b_2(this@OrderHistoryFragment, 2)) }

    override fun onRefreshRequested() {
        presenter?.loadOrders(arguments)
    }
}
