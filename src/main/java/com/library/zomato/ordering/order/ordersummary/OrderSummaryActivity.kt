package com.library.zomato.ordering.order.ordersummary

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.activities.DispatchClickListener
import com.library.zomato.ordering.analytics.OrderingTracker
import com.library.zomato.ordering.data.ZTab
import com.application.zomato.app.answerOrNullOnMain
import com.library.zomato.commonskit.CommonsServiceLocator
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.views.RestaurantActivity
import java.lang.ref.WeakReference

/**
 * An order's summary (the order's ids and state come as intent extras of the same names); its reorder button
 * opens the cart with the order again, its support button runs the "support_action" extra or opens chat.
 */
class OrderSummaryActivity : AppCompatActivity(), OrderSummaryPresenter.OrderSummaryView {

    /** The header's listener: taps on it act on [activity]. */
    class RestaurantHeaderListener(val activity: OrderSummaryActivity) : OrderSummaryHeader.Listener

    class ReorderData(val tab: ZTab?, val listenerReference: WeakReference<ReorderListener>?)

    /** What the summary's rows reach in the screen: the screen itself. */
    class AdapterInteraction(@JvmField val `this$0`: OrderSummaryActivity)

    /** The summary's rows. */
    val rvAdapter = OrderSummaryRvAdapter(AdapterInteraction(this))

    var reorderData: ReorderData? = null
    var trackingResId: String? = null
    var trackingTabId: String? = null
    var trackingSource: String? = null
    lateinit var reorderButton: Button
    lateinit var supportButton: Button
    val orderId: String? get() = intent?.getStringExtra("orderId")
    val resId: String? get() = intent?.getStringExtra("resId")
    val source: String? get() = intent?.getStringExtra("source")
    val orderStatus: String? get() = intent?.getStringExtra("orderStatus")
    val deliveryStatus: String? get() = intent?.getStringExtra("deliveryStatus")
    val trackingMetadata: String? get() = intent?.getStringExtra("trackingMetadata")
    lateinit var header: OrderSummaryHeader
    val presenter = OrderSummaryPresenter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The order's taps are tracked with its ids and source, as its bill's are.
        trackingResId = resId; trackingTabId = orderId; trackingSource = source
        reorderButton = Button(this).also { it.setText(com.application.zomato.R.string.reorder) }
        reorderButton.setOnClickListener(DispatchClickListener(this, 14))
        supportButton = Button(this).also { it.setText(com.application.zomato.R.string.help) }
        supportButton.setOnClickListener(
            com.calvizo.calvizoCommonsKit.ui.snippets.typeFaqCard.MultiActionClickListener(
                4, this, intent?.getSerializableExtra("support_action") as? com.zomato.ui.atomiclib.data.action.ActionItemData
            )
        )
        header = OrderSummaryHeader(this)
        header.listener = RestaurantHeaderListener(this)
        // A tap on a line of the bill is tracked with the line's type.
        billInfoView = com.library.zomato.ordering.deprecated.billInfo.BillInfoView(this).apply {
            clickListener = object : OrderSummaryBillItemListener {
                override fun onBillItemClicked(billItemType: String?) = trackClickEvent(orderId, source, billItemType ?: "bill_item")
            }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(android.widget.ImageView(context).apply { setImageResource(com.application.zomato.R.drawable.placeholder_close); setOnClickListener(com.application.zomato.language.sideProfile.genericForm.SwitchClickListener(this@OrderSummaryActivity, 15)) })
            addView(header)
            addView(androidx.recyclerview.widget.RecyclerView(context).apply {
                layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
                adapter = rvAdapter
            })
            addView(billInfoView)
            addView(reorderButton)
            addView(supportButton)
        })
        CommonsServiceLocator.createService(OrderSummaryService::class.java).getSummary(orderId).answerOrNullOnMain { page ->
            page ?: return@answerOrNullOnMain
            presenter.tab = page.tab
            reorderData = ReorderData(page.tab, null)
            rvAdapter.setItems(page.items.orEmpty())
        }
    }

    /** An order's summary on the app's network client: the order and its rows. */
    interface OrderSummaryService {
        @retrofit2.http.GET("order/summary")
        fun getSummary(@retrofit2.http.Query("order_id") orderId: String?): retrofit2.Call<OrderSummaryPage>
    }

    class OrderSummaryPage(val tab: ZTab? = null, val items: List<com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData>? = null)

    /** The order's bill, one row per line. */
    lateinit var billInfoView: com.library.zomato.ordering.deprecated.billInfo.BillInfoView

    /** Opens the restaurant's page for [resId] with the query the order was opened with. */
    override fun openRestaurant(queryParams: String?, resId: Int, bundle: Bundle) {
        val intent = Intent(this, RestaurantActivity::class.java).putExtras(bundle).putExtra("query_params", queryParams)
        startActivityForResult(intent, bundle.getInt("REQUEST_CODE"))
    }

    companion object {
        @JvmStatic
        fun trackActionClicked(orderId: String?, resId: String?, actionName: String) {
            OrderingTracker.trackEvent("order_summary_action_click", orderId, resId, actionName)
        }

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
