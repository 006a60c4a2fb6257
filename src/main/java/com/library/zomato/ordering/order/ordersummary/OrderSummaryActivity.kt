package com.library.zomato.ordering.order.ordersummary

import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.activities.DispatchClickListener
import com.library.zomato.ordering.analytics.OrderingTracker
import com.library.zomato.ordering.data.ZTab
import java.lang.ref.WeakReference

/**
 * An order's summary (the order's ids and state come as intent extras of the same names); its reorder button
 * opens the cart with the order again, its support button runs the "support_action" extra or opens chat.
 */
class OrderSummaryActivity : AppCompatActivity() {

    class ReorderData(val tab: ZTab?, val listenerReference: WeakReference<ReorderListener>?)

    var reorderData: ReorderData? = null
    var trackingResId: String? = null
    var trackingTabId: String? = null
    lateinit var reorderButton: Button
    lateinit var supportButton: Button
    val orderId: String? get() = intent?.getStringExtra("orderId")
    val resId: String? get() = intent?.getStringExtra("resId")
    val source: String? get() = intent?.getStringExtra("source")
    val orderStatus: String? get() = intent?.getStringExtra("orderStatus")
    val deliveryStatus: String? get() = intent?.getStringExtra("deliveryStatus")
    val trackingMetadata: String? get() = intent?.getStringExtra("trackingMetadata")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        reorderButton = Button(this)
        reorderButton.setOnClickListener(DispatchClickListener(this, 14))
        supportButton = Button(this)
        supportButton.setOnClickListener(
            com.calvizo.calvizoCommonsKit.ui.snippets.typeFaqCard.MultiActionClickListener(
                4, this, intent?.getSerializableExtra("support_action") as? com.zomato.ui.atomiclib.data.action.ActionItemData
            )
        )
        setContentView(android.widget.LinearLayout(this).apply {
            addView(reorderButton)
            addView(supportButton)
        })
    }

    companion object {
        @JvmStatic
        fun trackActionClicked(orderId: String?, resId: String?, actionName: String) {
            OrderingTracker.trackEvent("order_summary_action_click", orderId, resId, actionName)
        }

        @JvmStatic
        fun trackButtonClick(resId: String?, tabId: String?, buttonName: String) {
            OrderingTracker.trackEvent("order_summary_button_click", resId, tabId, buttonName)
        }
    }
}
