package com.library.zomato.ordering.order.ordersummary

import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.activities.DispatchClickListener
import com.library.zomato.ordering.analytics.OrderingTracker
import com.library.zomato.ordering.data.ZTab
import java.lang.ref.WeakReference

/** An order's summary; its reorder button opens the cart with the order again. */
class OrderSummaryActivity : AppCompatActivity() {

    class ReorderData(val tab: ZTab?, val listenerReference: WeakReference<ReorderListener>?)

    var reorderData: ReorderData? = null
    var trackingResId: String? = null
    var trackingTabId: String? = null
    lateinit var reorderButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        reorderButton = Button(this)
        reorderButton.setOnClickListener(DispatchClickListener(this, 14))
        setContentView(reorderButton)
    }

    companion object {
        @JvmStatic
        fun trackButtonClick(resId: String?, tabId: String?, buttonName: String) {
            OrderingTracker.trackEvent("order_summary_button_click", resId, tabId, buttonName)
        }
    }
}
