/*
 * Builds the gift card landing page in code: a title view, a buy button and a list of snippets
 * rendered by a UniversalAdapter. On view creation it observes headerData and items for the view's
 * lifetime. Unless it is restoring while still holding items, it then calls loadPage, which
 * fetches the page once and fills the header, the snippet list and the buy button's data. The buy
 * button asks the hosting activity, when it is a NavigationListener, to open a new
 * GiftCardCustomisationFragment. Snippet actions go to the wallet kit's action handler with the
 * current activity.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.library.locations.address.v2.views.MultiTargetObserver
import com.zomato.library.locations.address.v2.views.SecondaryMultiTargetObserver
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.walletkit.giftCard.purchaseFlow.data.HeaderData
import androidx.lifecycle.lifecycleScope
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.walletkit.WalletKitState
import com.zomato.walletkit.WalletPagesApi
import kotlinx.coroutines.launch
import payments.zomato.paymentkit.common.RendererUtils

/** The gift card landing page; its header follows [headerData]. */
class GiftCardLandingPageFragment : Fragment() {

    var titleView: ZTextView? = null
    val headerData = MutableLiveData<HeaderData?>()
    var adapter: UniversalAdapter? = null
    /** The page's snippets, shown by [adapter]. */
    val items = MutableLiveData<ArrayList<UniversalRvData>?>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(ZTextView(inflater.context).also { titleView = it })
            addView(ZButton(inflater.context).also {
                buyButton = it
                // When the activity does not implement NavigationListener, the click does nothing.
                it.setOnClickListener {
                    (activity as? GiftCardCustomisationFragment.NavigationListener)?.openFragment(GiftCardCustomisationFragment(), "GiftCardCustomisationFragment")
                }
            })
            addView(RecyclerView(inflater.context).apply {
                layoutManager = LinearLayoutManager(inflater.context)
                // The qualified assignment sets the fragment's adapter. The plain one inside also
                // resolves to the RecyclerView's adapter, so both hold the same instance.
                this@GiftCardLandingPageFragment.adapter = UniversalAdapter(RendererUtils.getRenderers { action ->
                    activity?.let { WalletKitState.actionHandler?.resolveActionItem(it, action) }
                }).also { adapter = it }
            })
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        headerData.observe(viewLifecycleOwner, SecondaryMultiTargetObserver(this, 6))
        items.observe(viewLifecycleOwner, MultiTargetObserver(this, 5))
        // The page is fetched unless the view is restored with saved state while this instance
        // still holds its items; a new instance has null items and always fetches.
        if (savedInstanceState == null || items.value == null) loadPage()
    }

    /** The button that starts a purchase: it opens the card's customisation in the flow's page. */
    var buyButton: ZButton? = null

    /** Loads the page through the wallet kit's client; a failed load leaves it empty. */
    fun loadPage() {
        viewLifecycleOwner.lifecycleScope.launch {
            val page = try {
                RetrofitHelper.createService(WalletPagesApi::class.java, "walletkit").giftCardLanding().body()?.response
            } catch (e: Exception) {
                null
            } ?: return@launch
            headerData.value = page.header
            // Results without data are dropped, so three results with one null data give two
            // items. They are copied into an ArrayList because items holds that type.
            items.value = ArrayList(page.results.orEmpty().mapNotNull { it.data })
            buyButton?.setButtonData(page.bottomButton)
        }
    }

    companion object {
        /** Shows [data]'s title in the header; no data hides it. */
        @JvmStatic
        fun setupHeader(fragment: GiftCardLandingPageFragment, data: HeaderData?) {
            AtomicViewUtils.setTextData(fragment.titleView, data?.title)
        }
    }
}
