package com.library.zomato.ordering.home.delightflow

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.application.zomato.app.loadInto

/** The delight flow page's state: the actions its buttons ask for. */
class DelightFlowViewModel : ViewModel() {
    val actionItemLD = MutableLiveData<ActionItemData>()

    fun handleActionItem(action: ActionItemData?) {
        action?.let { actionItemLD.value = it }
    }

    /** The loaded flow: the button its page starts with. */
    val startFlowLD = MutableLiveData<com.zomato.commons.network.Resource<com.zomato.ui.lib.data.action.StartDelightFlowActionData>>()

    /** The delight flow on the app's network client (the path is ours). */
    interface DelightFlowService {
        @retrofit2.http.GET("delight_flow")
        fun getFlow(@retrofit2.http.Query("flow_id") flowId: String?): retrofit2.Call<com.zomato.ui.lib.data.action.StartDelightFlowActionData>
    }

    /** Requests flow [flowId] into [startFlowLD]. */
    fun loadFlow(flowId: String?) = com.zomato.commons.network.retrofit.RetrofitHelper.getService(DelightFlowService::class.java,
        com.application.zomato.app.ZomatoNetworkConfig.CLIENT_NAME).getFlow(flowId).loadInto(startFlowLD)
}
