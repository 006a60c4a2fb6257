/*
 * Shows a page with a close image and a header button whose text and click handler come from
 * ZomatoMoneyLandingPageData. Page data can arrive from the fragment arguments or from pageLD,
 * which the nested view model fills by handing the money/landing Retrofit call to loadInto, and
 * every arrival goes through showPage. The view model is scoped to the fragment, the first fetch
 * runs only on a fresh creation, and a refresh observer is registered on the event bus for as long
 * as the view exists.
 */
package com.application.zomato.zomatoMoney

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.application.zomato.app.loadInto
import com.application.zomato.red.screens.cancelmembership.ActionClickListener
import com.zomato.ui.atomiclib.atom.ZButton

/** The wallet money landing page; its header's right button carries out its action, its back button leaves it. */
class ZomatoMoneyLandingPageFragment : Fragment() {

    /**
     * Set in onCreateView before the argument data is shown, so showPage can reach it; null before
     * that.
     */
    var rightButton: ZButton? = null

    /** The landing page's state; a refresh event reloads it with the refresh's data. */
    class ZomatoMoneyLandingPageViewModel : androidx.lifecycle.ViewModel() {
        /**
         * Holds the last refresh request as (show loader, refresh data); refreshPage writes it
         * with setValue, so it must be called on the main thread.
         */
        val refreshLD = androidx.lifecycle.MutableLiveData<Pair<Boolean, com.zomato.ui.lib.data.action.GenericRefreshData?>>()

        /** The landing page as it loads. */
        val pageLD = androidx.lifecycle.MutableLiveData<com.zomato.commons.network.Resource<ZomatoMoneyLandingPageData>>()

        /** The landing page on the app's network client. */
        interface LandingPageService {
            @retrofit2.http.GET("money/landing")
            fun getPage(): retrofit2.Call<ZomatoMoneyLandingPageData>
        }

        /**
         * Records the refresh request before starting the fetch, so observers of refreshLD see the
         * request first.
         */
        fun refreshPage(showLoader: Boolean, data: com.zomato.ui.lib.data.action.GenericRefreshData?) {
            refreshLD.value = showLoader to data
            com.zomato.commons.network.retrofit.RetrofitHelper.getService(LandingPageService::class.java, com.application.zomato.app.ZomatoNetworkConfig.CLIENT_NAME)
                .getPage().loadInto(pageLD)
        }
    }

    /**
     * Null until onCreateView runs, so the ?. calls below do nothing if they come earlier.
     */
    var pageViewModel: ZomatoMoneyLandingPageViewModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Scoped to this fragment, so the same instance and its pageLD survive a configuration
        // change.
        pageViewModel = androidx.lifecycle.ViewModelProvider(this)[ZomatoMoneyLandingPageViewModel::class.java]
        val button = ZButton(inflater.context)
        // Must be assigned before the argument data is shown below, or showPage would find no
        // button.
        rightButton = button
        (arguments?.getSerializable(ARG_PAGE_DATA) as? ZomatoMoneyLandingPageData)?.let { showPage(it) }
        val back = android.widget.ImageView(inflater.context).apply { setImageResource(com.application.zomato.R.drawable.placeholder_close); setOnClickListener(com.application.zomato.gold.newgold.history.ClickDispatchListener(this@ZomatoMoneyLandingPageFragment, 4)) }
        // -2 is WRAP_CONTENT: the button sits at the end edge, and the close image sits at the
        // default top-start corner.
        return FrameLayout(inflater.context).apply { addView(button, FrameLayout.LayoutParams(-2, -2, android.view.Gravity.END)); addView(back, -2, -2) }
    }

    /** Shows the page's header button. */
    fun showPage(data: ZomatoMoneyLandingPageData) {
        // Data without a right button leaves the button's current text and click handler
        // unchanged.
        data.rightButton?.let {
            rightButton?.text = it.text
            rightButton?.setOnClickListener(ActionClickListener(2, this, it))
        }
    }

    /** A generic refresh heard on the bus reloads the landing page (its payload the refresh's data). */
    private val refreshObserver = com.application.zomato.bookmarks.views.actionsheets.DispatchingObserver(this, 8)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with the unregister in onDestroyView, so each view registers the observer exactly
        // once.
        com.zomato.commons.events.EventBus.register(com.zomato.ui.lib.data.action.GenericRefreshEvent, refreshObserver)
        // Only responses that carry data are shown; a resource without data leaves the page as it
        // was.
        pageViewModel?.pageLD?.observe(viewLifecycleOwner) { it.data?.let { page -> showPage(page) } }
        // On a restore, the retained view model redelivers its last pageLD value to this new
        // observer, so no fetch is started.
        if (savedInstanceState == null) pageViewModel?.refreshPage(true, null)
    }

    override fun onDestroyView() {
        com.zomato.commons.events.EventBus.unregister(com.zomato.ui.lib.data.action.GenericRefreshEvent, refreshObserver)
        super.onDestroyView()
    }

    companion object {
        /**
         * Arguments key for a ZomatoMoneyLandingPageData; a value of any other type is ignored by
         * the as? cast in onCreateView.
         */
        const val ARG_PAGE_DATA = "page_data"
    }
}
