package com.daldelia.quickdelivery.ui.screens.feed.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.application.zomato.app.ZomatoNetworkConfig
import com.calvizo.calvizoCommonsKit.base.BaseRvAction
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseApiVMImpl
import com.daldelia.quickdelivery.ui.screens.feed.views.FeedPageApi
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The quick-delivery feed's view model: each request for the feed, true when it refreshes the one shown. */
class FeedViewModel : BaseApiVMImpl() {
    val feedRequestLiveData = MutableLiveData<Boolean>()

    /** The feed's rows, each time they change. */
    val universalListUpdateEvent = MutableLiveData<List<UniversalRvData>>()

    /** What the feed's list is to do (a refreshed feed goes back to its top). */
    val rvActions = MutableLiveData<BaseRvAction>()

    /** Loads the feed through the app's network client: its rows on success, the error view (with its retry) on failure. */
    override fun fetchData() {
        super.fetchData()
        viewModelScope.launch {
            val page = withContext(Dispatchers.IO) {
                try {
                    RetrofitHelper.createService(FeedPageApi::class.java, ZomatoNetworkConfig.CLIENT_NAME).getFeed().execute().body()
                } catch (e: Exception) {
                    null
                }
            }
            if (page == null) return@launch onApiError()
            universalListUpdateEvent.value = page.results.orEmpty().mapNotNull { it.data }
            if (feedRequestLiveData.value == true) rvActions.value = BaseRvAction { it.scrollToPosition(0) }
            onDataLoaded()
        }
    }

    /** Asks for the feed again, replacing the one shown. */
    fun fetchRefreshData() {
        feedRequestLiveData.value = true
        fetchData()
    }
}
