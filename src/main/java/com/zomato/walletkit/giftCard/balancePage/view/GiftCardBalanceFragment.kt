/*
 * Shows the gift card balance rows in a pull-to-refresh list, with a progress bar and an overlay
 * stacked above it in one frame. loadPage fetches the balance page in a coroutine tied to the
 * view's lifecycle and writes the results into LiveData fields, whose observers are registered in
 * onViewCreated. handleTransactionTabsData appends transaction rows after whatever the adapter
 * already shows. Because loadPage reads viewLifecycleOwner, it must run only between onCreateView
 * and onDestroyView.
 */
package com.zomato.walletkit.giftCard.balancePage.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.walletkit.WalletPagesApi
import kotlinx.coroutines.launch
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.library.locations.search.ui.DispatchObserver
import com.zomato.reviewsFeed.feedback.FeedbackEventObserver
import com.zomato.reviewsFeed.feedback.FeedbackResultObserver
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionTabsData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The gift card balance page: its rows load under a loader and refresh on a pull. */
class GiftCardBalanceFragment : Fragment() {

    var adapter: UniversalAdapter? = null

    /** The host page's header, which the balance page fills. */
    interface Callback {
        fun setHeaderButton(button: com.zomato.ui.atomiclib.data.button.ButtonData)
        fun setHeaderTitle(title: com.zomato.ui.atomiclib.data.text.TextData?)
    }

    /**
     * Resolved on each read, so it is null while the fragment is detached or when the host
     * activity does not implement Callback.
     */
    val callback: Callback?
        get() = activity as? Callback
    val headerLD = MutableLiveData<com.zomato.walletkit.giftCard.balancePage.data.HeaderData?>()
    /** The page is done (e.g. the card was redeemed): its activity closes. */
    val finishLD = MutableLiveData<Any?>()
    var swipeRefreshLayout: SwipeRefreshLayout? = null
    var loaderView: View? = null
    val balanceItems = MutableLiveData<ArrayList<UniversalRvData>?>()
    var nitroOverlay: BaseNitroOverlay? = null
    val overlayData = MutableLiveData<NitroOverlayData?>()
    val transactionTabs = MutableLiveData<TransactionTabsData?>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // Each row's action goes to the wallet kit's action handler with the current activity. An
        // action that arrives while the fragment is detached, or when no handler is set, is
        // dropped.
        val listAdapter = UniversalAdapter(payments.zomato.paymentkit.common.RendererUtils.getRenderers { action ->
            activity?.let { com.zomato.walletkit.WalletKitState.actionHandler?.resolveActionItem(it, action) }
        }).also { adapter = it }
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); this.adapter = listAdapter }
        swipeRefreshLayout = SwipeRefreshLayout(context).apply { addView(list); setOnRefreshListener { loadPage() } }
        loaderView = ProgressBar(context)
        return FrameLayout(context).apply {
            addView(swipeRefreshLayout)
            addView(loaderView)
            nitroOverlay = BaseNitroOverlay(context).also { addView(it) }
        }
    }

    companion object {
        /** Shows the card's transactions below its balance rows; null data leaves the page as it is. */
        @JvmStatic
        fun handleTransactionTabsData(data: TransactionTabsData?, fragment: GiftCardBalanceFragment) {
            // Appends rather than replaces: with 3 rows shown and 2 transaction items, the adapter
            // ends with 5 rows, the original 3 first. It returns early when the item list is
            // missing or the adapter has not been created yet.
            val items = data?.items ?: return
            val adapter = fragment.adapter ?: return
            adapter.setData(adapter.items.toList() + items)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        balanceItems.observe(viewLifecycleOwner, DispatchObserver(this, 4))
        finishLD.observe(viewLifecycleOwner, com.application.zomato.newRestaurant.view.LiveDataCallbackRouter(this, 28))
        overlayData.observe(viewLifecycleOwner, FeedbackEventObserver(this, 1))
        transactionTabs.observe(viewLifecycleOwner, FeedbackResultObserver(this, 1))
        // A restored state skips the automatic load, but a pull to refresh still calls loadPage.
        if (savedInstanceState == null) loadPage()
    }

    /** Loads the balance rows through the wallet kit's client; a failed load leaves the page as it is. */
    fun loadPage() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Any exception from creating the service or making the call becomes null, and so does
            // a missing body or response field.
            val page = try {
                RetrofitHelper.createService(WalletPagesApi::class.java, "walletkit").giftCardBalance().body()?.response
            } catch (e: Exception) {
                null
            }
            // Rows whose data is null are skipped, so 4 results with one empty data give 3 items.
            // When the page is null, both values are set to null.
            balanceItems.value = page?.results?.mapNotNullTo(ArrayList()) { it.data }
            transactionTabs.value = page?.transactionTabs
        }
    }
}
