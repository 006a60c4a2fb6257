package com.application.zomato.zfe

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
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

        fun loadData(requestType: RequestType, refreshData: GenericRefreshData?) {
            requestLD.value = requestType to refreshData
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
    }

    override fun onDestroyView() {
        EventBus.unregister(GenericRefreshEvent, refreshObserver)
        super.onDestroyView()
    }
}
