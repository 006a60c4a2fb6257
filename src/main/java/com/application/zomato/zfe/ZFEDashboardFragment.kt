package com.application.zomato.zfe

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.application.zomato.app.loadInto
import com.application.zomato.bookmarks.views.actionsheets.SwitchObserver
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.commons.events.EventBus
import com.zomato.ui.lib.data.action.GenericRefreshData
import com.zomato.ui.lib.data.action.GenericRefreshEvent
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The ZFE dashboard: a generic refresh sent over the app's bus loads its tab again; the actions its page asks for
 * are carried out in its activity. */
class ZFEDashboardFragment : Fragment() {

    /** Loads the dashboard: each request, why it is made and the refresh it answers. */
    class ZFEDashboardPresenter {
        val requestLD = MutableLiveData<Pair<RequestType, GenericRefreshData?>>()

        /** The dashboard as it loads. */
        val pageLD = MutableLiveData<com.zomato.commons.network.Resource<com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse>>()

        /** The dashboard on the app's network client. */
        interface DashboardService {
            @retrofit2.http.GET("zfe/dashboard")
            fun getDashboard(@retrofit2.http.Query("request_type") requestType: String): retrofit2.Call<com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse>
        }

        fun loadData(requestType: RequestType, refreshData: GenericRefreshData?) {
            requestLD.value = requestType to refreshData
            com.zomato.commons.network.retrofit.RetrofitHelper.getService(DashboardService::class.java, com.application.zomato.app.ZomatoNetworkConfig.CLIENT_NAME)
                .getDashboard(requestType.name.lowercase()).loadInto(pageLD)
        }
    }

    var presenter: ZFEDashboardPresenter? = ZFEDashboardPresenter()

    private val refreshObserver = SwitchObserver(this, 8)

    val actionLD = MutableLiveData<ActionItemData?>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        actionLD.observe(viewLifecycleOwner, com.application.zomato.newRestaurant.view.LiveDataCallbackRouter(this, 3))
        EventBus.register(GenericRefreshEvent, refreshObserver)
        if (savedInstanceState == null || presenter?.requestLD?.value == null) presenter?.loadData(RequestType.INITIAL, null)
    }

    override fun onDestroyView() {
        EventBus.unregister(GenericRefreshEvent, refreshObserver)
        super.onDestroyView()
    }
}
