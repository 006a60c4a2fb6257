package com.library.zomato.ordering.order.ordersummary

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.activities.DispatchClickListener
import com.library.zomato.ordering.analytics.OrderingTracker
import com.library.zomato.ordering.data.ZTab
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.views.RestaurantActivity
import java.lang.ref.WeakReference

/** An order's summary; its reorder button opens the cart with the order again. */
class OrderSummaryActivity : AppCompatActivity(), OrderSummaryPresenter.OrderSummaryView {

    /** The header's listener: taps on it act on [activity]. */
    class RestaurantHeaderListener(val activity: OrderSummaryActivity) : OrderSummaryHeader.Listener

    class ReorderData(val tab: ZTab?, val listenerReference: WeakReference<ReorderListener>?)

    var reorderData: ReorderData? = null
    var trackingResId: String? = null
    var trackingTabId: String? = null
    var trackingSource: String? = null
    lateinit var reorderButton: Button
    lateinit var header: OrderSummaryHeader
    val presenter = OrderSummaryPresenter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        reorderButton = Button(this)
        reorderButton.setOnClickListener(DispatchClickListener(this, 14))
        header = OrderSummaryHeader(this)
        header.listener = RestaurantHeaderListener(this)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(header)
            addView(reorderButton)
        })
    }

    /** Opens the restaurant's page for [resId] with the query the order was opened with. */
    override fun openRestaurant(queryParams: String?, resId: Int, bundle: Bundle) {
        val intent = Intent(this, RestaurantActivity::class.java).putExtras(bundle).putExtra("query_params", queryParams)
        startActivityForResult(intent, bundle.getInt("REQUEST_CODE"))
    }

    companion object {
        @JvmStatic
        fun trackClickEvent(tabId: String?, source: String?, clickedOn: String) {
            OrderingTracker.trackEvent("order_summary_click", tabId, source, clickedOn)
        }

        @JvmStatic
        fun trackButtonClick(resId: String?, tabId: String?, buttonName: String) {
            OrderingTracker.trackEvent("order_summary_button_click", resId, tabId, buttonName)
        }
    }
}
