/*
 * Builds a frame that holds a column of tab row, content and aerobar wrapper, with the overlay and
 * a close icon layered above it. onCreateView must run first, because it creates the view model
 * and the containers that onViewCreated reads. The view model loads the tabs from "search/tabs",
 * publishing LOADING and then SUCCESS with the tabs or ERROR, and the fragment observes that state
 * and the aerobar updates through dispatching observers. The suggestions fragment is added into
 * the content container only on a fresh start.
 */
package com.library.zomato.ordering.searchv14.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.app.enqueueOnMain
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.network.Resource
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet

/** Search suggestions in tabs: the tab row over the content, with the loading/error overlay over both. */
class AutoSuggestionTabsFragment : Fragment() {

    /**
     * Being a ViewModel, it outlives view recreation; a null tabsResourceLD value means no load
     * has started yet.
     */
    class AutoSuggestionTabsViewModel : ViewModel() {
        /**
         * Set to the body even when that is null, so an empty reply clears tabs loaded earlier,
         * while a network failure leaves them unchanged.
         */
        val tabsLiveData = MutableLiveData<BaseTabSnippet?>()

        /** Where loading the tabs stands. */
        val tabsResourceLD = MutableLiveData<Resource<BaseTabSnippet>>()

        /** The search screen's tabs. */
        interface TabsService {
            @retrofit2.http.GET("search/tabs")
            fun getTabs(): retrofit2.Call<BaseTabSnippet>
        }

        /** Loads the tabs (as the screen opens, and the error overlay's retry): the answer is the tabs, then SUCCESS. */
        fun retry() {
            // LOADING is published before the request is sent, so observers see it first.
            tabsResourceLD.value = Resource.loading()
            com.zomato.commons.network.retrofit.RetrofitHelper.getService(TabsService::class.java, com.application.zomato.app.ZomatoNetworkConfig.CLIENT_NAME).getTabs()
                .enqueueOnMain(object : retrofit2.Callback<BaseTabSnippet> {
                    override fun onResponse(call: retrofit2.Call<BaseTabSnippet>, response: retrofit2.Response<BaseTabSnippet>) {
                        tabsLiveData.value = response.body()
                        // An empty body, such as a non-2xx reply, becomes ERROR with the HTTP
                        // reason phrase.
                        tabsResourceLD.value = response.body()?.let { Resource.success(it) } ?: Resource.error(response.message())
                    }

                    override fun onFailure(call: retrofit2.Call<BaseTabSnippet>, t: Throwable) {
                        tabsResourceLD.value = Resource.error(t.message)
                    }
                })
        }
    }

    /**
     * Null until onCreateView runs; the safe calls in onViewCreated do nothing without it.
     */
    var viewModel: AutoSuggestionTabsViewModel? = null

    /** Whether the aerobar shows under the tabs, in its wrapper. */
    var isAeroBarShowing = false
    /**
     * Created hidden in onCreateView.
     */
    var aeroBarWrapper: View? = null

    /** The aerobar's show/hide updates. */
    val aeroBarUpdateLD = MutableLiveData<com.zomato.android.zcommons.search.data.AutoSuggestionUpdate?>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so this observer is removed when the view is destroyed.
        aeroBarUpdateLD.observe(viewLifecycleOwner, com.application.zomato.bookmarks.views.actionsheets.SwitchObserver(this, 22))
        viewModel?.tabsResourceLD?.observe(viewLifecycleOwner, com.application.zomato.bookmarks.views.actionsheets.DispatchingObserver(this, 17))
        // Loads only when no state exists yet, so a recreated view reuses the view model's last
        // result instead of fetching again.
        if (viewModel?.tabsResourceLD?.value == null) viewModel?.retry()
        // The suggestions page fills the content.
        val content = contentContainer
        // Skipped after recreation, because the child fragment manager restores the suggestions
        // fragment itself and adding it again would make a second copy; commitNow adds it
        // synchronously.
        if (savedInstanceState == null && content != null) {
            childFragmentManager.beginTransaction().add(content.id, com.library.zomato.ordering.searchv14.AutoSuggestionV14Fragment(), SUGGESTIONS_TAG).commitNow()
        }
    }

    companion object {
        /**
         * The tag lets the child fragment be found again with findFragmentByTag.
         */
        const val SUGGESTIONS_TAG = "AutoSuggestionV14Fragment"
    }
    var overlay: NitroOverlay<NitroOverlayData>? = null
    var tabsContainer: View? = null
    var contentContainer: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // Must come before onViewCreated, which reads viewModel.
        viewModel = ViewModelProvider(this)[AutoSuggestionTabsViewModel::class.java]
        tabsContainer = FrameLayout(context).apply { visibility = View.GONE }
        // The generated id is needed because the fragment transaction in onViewCreated places the
        // child by container id.
        contentContainer = FrameLayout(context).apply { id = View.generateViewId(); visibility = View.GONE }
        overlay = NitroOverlay(context)
        aeroBarWrapper = FrameLayout(context).apply { visibility = View.GONE }
        return FrameLayout(context).apply {
            // The -1, -1 arguments are MATCH_PARENT for width and height.
            addView(com.zomato.ui.atomiclib.utils.column(tabsContainer!!, contentContainer!!, aeroBarWrapper!!, fill = contentContainer), -1, -1)
            addView(this@AutoSuggestionTabsFragment.overlay)
            // The close icon (argument "close_icon"; by default it closes the screen).
            val closeIcon = arguments?.getSerializable("close_icon") as? com.zomato.ui.atomiclib.data.IconData
                ?: com.zomato.ui.atomiclib.data.IconData(clickAction = com.zomato.ui.atomiclib.data.action.ActionItemData("dismiss_page"))
            // -2, -2 is WRAP_CONTENT, and Gravity.END pins the icon to the end edge; added last,
            // it draws above the overlay.
            addView(android.widget.ImageView(context).apply { setImageResource(com.application.zomato.R.drawable.placeholder_close); setOnClickListener(com.application.zomato.red.screens.refundMembership.view.RefundClickDispatcher(5, closeIcon, this@AutoSuggestionTabsFragment)) }, FrameLayout.LayoutParams(-2, -2, android.view.Gravity.END))
        }
    }
}
