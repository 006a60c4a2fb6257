/*
 * A dialog fragment that lays out a title, a subtitle and a list in code and loads its page
 * through a view model kept across configuration changes. The view model's pageLD goes from
 * loading to success or error; on success the fragment copies the top container into topContainer
 * and the rows' data into snippets, whose observers are attached in onViewCreated. The wallet
 * event observer is registered on EventBus in onViewCreated and removed in onDestroyView, so it is
 * registered only while the view exists.
 */
package com.zomato.walletkit.wallet.moneyBottomsheet

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.walletkit.WalletKitState
import com.zomato.walletkit.WalletPagesApi
import kotlinx.coroutines.launch
import payments.zomato.paymentkit.common.RendererUtils
import androidx.lifecycle.ViewModelProvider
import com.zomato.commons.network.Resource
import com.zomato.walletkit.wallet.utils.MoneySelectionBottomSheetData

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import com.zomato.library.locations.search.ui.DispatchObserver
import com.zomato.reviewsFeed.feedback.FeedbackResultObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The wallet money sheet; its header shows [topContainer]. */
class ZMoneyBottomSheet : DialogFragment() {

    var titleView: ZTextView? = null
    var subtitleView: ZTextView? = null
    /**
     * Written from the loaded page, null included, and observed from onViewCreated.
     */
    val topContainer = MutableLiveData<ZMoneyBottomSheetPageData.TopContainer?>()
    /** The sheet's rows; a row's action goes to the wallet kit's action handler. */
    val adapter = UniversalAdapter(RendererUtils.getRenderers { action ->
        activity?.let { WalletKitState.actionHandler?.resolveActionItem(it, action) }
    })
    /**
     * A null value leaves the adapter's rows unchanged, as handleSnippets shows.
     */
    val snippets = MutableLiveData<List<UniversalRvData>?>()

    /** The sheet's page and its loading. */
    class ZMoneyBottomSheetViewModel : ViewModel() {
        // Only fetchPageData writes this: loading, then success with the page or error.
        val pageLD = MutableLiveData<Resource<ZMoneyBottomSheetPageData>>()

        /** Fetches the page for the money selection [data]; [showLoader] covers the sheet while it loads. */
        fun fetchPageData(showLoader: Boolean, data: MoneySelectionBottomSheetData?) {
            // Without the loader, pageLD keeps its last value until the reply, so the previous
            // page stays shown during a silent refresh.
            if (showLoader) pageLD.value = Resource.loading()
            viewModelScope.launch {
                val page = try {
                    RetrofitHelper.createService(WalletPagesApi::class.java, "walletkit").moneySelection().body()?.response
                } catch (e: Exception) {
                    null
                }
                // Every failure becomes a bare Resource.error(), and the fragment's observer
                // ignores anything but success.
                pageLD.value = if (page != null) Resource.success(page) else Resource.error()
            }
        }
    }

    /**
     * Null before attach and after detach; while added, ViewModelProvider(this) returns the same
     * instance from this fragment's store on each call.
     */
    val viewModel: ZMoneyBottomSheetViewModel?
        get() = if (isAdded) ViewModelProvider(this).get(ZMoneyBottomSheetViewModel::class.java) else null

    /**
     * Each view creation makes new views and replaces titleView and subtitleView.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        titleView = ZTextView(context)
        subtitleView = ZTextView(context)
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(titleView)
            addView(subtitleView)
            addView(RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context)
                // The qualified this is needed because inside apply on the RecyclerView a bare
                // adapter names the RecyclerView's own property.
                adapter = this@ZMoneyBottomSheet.adapter
            })
        }
    }

    companion object {
        /** The argument holding the money selection the sheet is opened for. */
        const val KEY_DATA = "data"

        /** Lists the sheet's snippets; null leaves the list as it is. */
        @JvmStatic
        fun handleSnippets(sheet: ZMoneyBottomSheet, snippets: List<UniversalRvData>?) {
            // setData replaces the adapter's rows with the given list.
            snippets?.let { sheet.adapter.setData(it) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        topContainer.observe(viewLifecycleOwner, DispatchObserver(this, 7))
        snippets.observe(viewLifecycleOwner, FeedbackResultObserver(this, 4))
        // Paired with the unregister in onDestroyView; a new view registers again.
        com.zomato.commons.events.EventBus.register(com.zomato.walletkit.wallet.utils.ZWalletEvent, walletEventObserver)
        // The loaded page fills the header and the rows.
        viewModel?.pageLD?.observe(viewLifecycleOwner) { page ->
            if (page.status != Resource.Status.SUCCESS) return@observe
            // A page without a top container writes null.
            topContainer.value = page.data?.topContainer
            // Rows whose snippet fields are all null are dropped.
            snippets.value = page.data?.results.orEmpty().mapNotNull { it.data }
        }
        // The fetch runs only on first creation; after recreation the kept view model still holds
        // the page, and the new observer above receives its last value.
        if (savedInstanceState == null) viewModel?.fetchPageData(true, arguments?.getSerializable(KEY_DATA) as? MoneySelectionBottomSheetData)
    }

    /** Hears the wallet events while the view is up. */
    private val walletEventObserver = androidx.camera.camera2.internal.i0(this, 28)

    override fun onDestroyView() {
        // Removed before super so each view creation leaves exactly one registration.
        com.zomato.commons.events.EventBus.unregister(com.zomato.walletkit.wallet.utils.ZWalletEvent, walletEventObserver)
        super.onDestroyView()
    }
}
