package com.application.zomato.tabbed.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.application.zomato.app.loadInto
import com.application.zomato.subscription.view.MultiTargetClickListener

/** The dining tab of the home screen; when its tabs fail to load, its retry view loads them again. */
class DiningTabsFragment : Fragment() {

    var retryView: View? = null

    /** Loads of the tabs asked for so far. */
    var tabLoads = 0
        private set

    /** The dining tabs as they load; a failed load shows the retry view. */
    val tabsLD = androidx.lifecycle.MutableLiveData<com.zomato.commons.network.Resource<com.application.zomato.gold.newgold.history.GenericTabsResponse>>()

    /** The dining tabs on the app's network client. */
    interface DiningTabsService {
        @retrofit2.http.GET("dining/tabs")
        fun getTabs(): retrofit2.Call<com.application.zomato.gold.newgold.history.GenericTabsResponse>
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val retry = TextView(inflater.context).apply { visibility = View.GONE }
        retry.setOnClickListener(MultiTargetClickListener(this, 1))
        retryView = retry
        return FrameLayout(inflater.context).apply { addView(retry) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tabsLD.observe(viewLifecycleOwner) { if (it.status == com.zomato.commons.network.Resource.Status.ERROR) showRetry() }
        loadTabs()
    }

    fun loadTabs() {
        tabLoads++
        com.zomato.commons.network.retrofit.RetrofitHelper.getService(DiningTabsService::class.java, com.application.zomato.app.ZomatoNetworkConfig.CLIENT_NAME)
            .getTabs().loadInto(tabsLD)
    }

    /** The tabs failed to load: the retry view shows. */
    fun showRetry() {
        retryView?.visibility = View.VISIBLE
    }

    companion object {
        @JvmStatic
        fun refreshTabs(fragment: DiningTabsFragment) {
            fragment.retryView?.visibility = View.GONE
            fragment.loadTabs()
        }
    }
}
