/*
 * Builds the wallet money intro page in code: a header button on top, a list of rows rendered by a
 * UniversalAdapter, and a full-width bottom button container. Each view creation observes
 * buttonData, itemsLD and headerData for the view's lifetime, then calls loadPage. loadPage
 * fetches the intro page and pushes its header, rows and bottom button into those LiveData. Row
 * actions go to the wallet kit's action handler with the current activity.
 */
package com.zomato.walletkit.money.intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.walletkit.WalletPagesApi
import kotlinx.coroutines.launch
import com.zomato.android.zcommons.tabbed.data.NavigationHeaderData
import com.zomato.library.locations.search.ui.DispatchObserver
import com.zomato.reviewsFeed.feedback.FeedbackEventObserver
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData

/** The wallet money intro page; its bottom button shows while [buttonData] holds one. */
class ZomatoMoneyIntroPageFragment : Fragment() {

    /** The page's rows. */
    var adapter: com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter? = com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter(
        payments.zomato.paymentkit.common.RendererUtils.getRenderers { action ->
            activity?.let { com.zomato.walletkit.WalletKitState.actionHandler?.resolveActionItem(it, action) }
        })
    val itemsLD = MutableLiveData<List<com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData>?>()
    var buttonContainer: FrameLayout? = null
    var button: ZButton? = null
    val buttonData = MutableLiveData<ButtonData?>()
    var headerRightButton: ZButton? = null
    val headerData = MutableLiveData<NavigationHeaderData?>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        button = ZButton(context)
        buttonContainer = FrameLayout(context).apply { addView(button) }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            headerRightButton = ZButton(context).also { addView(it) }
            addView(androidx.recyclerview.widget.RecyclerView(context).apply {
                layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
                // The adapter is created with the fragment, not per view, so a recreated view
                // reuses it. Its action callback does nothing without an attached activity or an
                // action handler.
                adapter = this@ZomatoMoneyIntroPageFragment.adapter
            })
            // The container spans the full width and wraps its button's height.
            addView(buttonContainer, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        buttonData.observe(viewLifecycleOwner, DispatchObserver(this, 6))
        itemsLD.observe(viewLifecycleOwner, com.application.zomato.newRestaurant.view.LiveDataCallbackRouter(this, 29))
        headerData.observe(viewLifecycleOwner, FeedbackEventObserver(this, 2))
        // Unlike the landing page, this page fetches on every view creation, including restores.
        loadPage()
    }

    /** Loads the page through the wallet kit's client; a failed load leaves it empty. */
    fun loadPage() {
        viewLifecycleOwner.lifecycleScope.launch {
            val page = try {
                RetrofitHelper.createService(WalletPagesApi::class.java, "walletkit").moneyIntro().body()?.response
            } catch (e: Exception) {
                null
            } ?: return@launch
            headerData.value = page.header
            // Rows with null data are dropped before the list is published.
            itemsLD.value = page.results.orEmpty().mapNotNull { it.data }
            buttonData.value = page.bottomButton
        }
    }
}
