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

/** The ZFE dashboard; a generic refresh sent over the app's bus loads its tab again. */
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

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.register(GenericRefreshEvent, refreshObserver)
    }

    override fun onDestroyView() {
        EventBus.unregister(GenericRefreshEvent, refreshObserver)
        super.onDestroyView()
    }
}
