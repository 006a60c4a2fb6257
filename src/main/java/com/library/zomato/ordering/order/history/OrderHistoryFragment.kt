/*
 * Lists past orders from the presenter's ordersLD in a RecyclerView whose adapter keeps its own
 * item list. Orders are loaded with the fragment's arguments once the view exists, and again
 * whenever onRefreshRequested, the presenter's View callback, is called. onStart and onStop start
 * and stop the presenter. A tapped OrderItemCardData row reaches orderItemListener, which opens
 * that order's summary.
 */
package com.library.zomato.ordering.order.history

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.order.history.recyclerview.OrderHistoryAdapter
import com.library.zomato.ordering.order.history.recyclerview.data.OrderItemCardData
import com.library.zomato.ordering.order.history.recyclerview.viewholder.OrderItemViewHolder

/**
 * The user's past orders: a tapped order opens its summary; the error view's retry loads them again with the
 * page's arguments, as does a change to the user's orders while the page is started.
 */
class OrderHistoryFragment : Fragment(), OrderHistoryPresenter.View {

    var presenter: OrderHistoryPresenter? = OrderHistoryPresenter(this)

    /** The orders shown. */
    val adapter = object : OrderHistoryAdapter() {
        // The adapter's own backing list; the ordersLD observer clears and refills it in place by
        // casting getItems() back to ArrayList.
        val items = ArrayList<Any>()
        override fun getItems(): List<Any> = items
        override fun getItemCount(): Int = items.size
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val row = TextView(parent.context)
            // The callback holder ties each row to this adapter, so a tap looks up the position in
            // items and hands the OrderItemCardData to orderItemListener.
            return OrderItemViewHolder(row, OrderHistoryCallbackHolder(this, object : RecyclerView.ViewHolder(row) {}))
        }
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Rows of any other type are skipped without binding.
            val data = items[position] as? OrderItemCardData ?: return
            (holder.itemView as TextView).text = data.orderId
            (holder as OrderItemViewHolder).bind(data)
        }
    }.apply {
        orderItemListener = object : OrderHistoryAdapter.OrderItemListener {
            override fun onOrderItemClicked(data: OrderItemCardData) {
                // The order id goes as the "orderId" extra, which OrderSummaryActivity reads back
                // for its summary request.
                startActivity(Intent(requireContext(), com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity::class.java).putExtra("orderId", data.orderId))
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        android.widget.LinearLayout(inflater.context).apply {
            orientation = android.widget.LinearLayout.VERTICAL
            addView(TextView(inflater.context).apply { setOnClickListener(androidx.camera.lifecycle.b_2(this@OrderHistoryFragment, 2)) })
            addView(RecyclerView(inflater.context).apply {
                layoutManager = LinearLayoutManager(inflater.context)
                adapter = this@OrderHistoryFragment.adapter
            })
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter?.ordersLD?.observe(viewLifecycleOwner) {
            (adapter.getItems() as ArrayList<Any>).run { clear(); addAll(it) }
            // The whole list is replaced at once, so every row is redrawn.
            adapter.notifyDataSetChanged()
        }
        // Runs on each view creation, so the orders are requested again whenever the view is
        // rebuilt.
        presenter?.loadOrders(arguments)
    }

    override fun onStart() {
        super.onStart()
        // The presenter listens for OrderHistoryRefreshEvent only between this start and the stop
        // in onStop.
        presenter?.start()
    }

    override fun onStop() {
        presenter?.stop()
        super.onStop()
    }

    override fun onRefreshRequested() {
        // Reuses the arguments of the first load, so the filters stay those the page was opened
        // with.
        presenter?.loadOrders(arguments)
    }
}
