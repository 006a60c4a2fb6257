package com.application.zomato.npsreview.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.zomato.app.answerOnMain
import com.application.zomato.faq.views.DispatchingClickListener
import com.library.zomato.commonskit.CommonsServiceLocator
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The NPS review page; its retry listener reloads the page when there is a network. */
class NpsReviewViewModel : ViewModel() {

    /** How many times the page has been requested. */
    val loadRequests = MutableLiveData(0)

    /** The page's question items, as loaded. */
    val pageItemsLD = MutableLiveData<List<UniversalRvData>>()

    val retryClickListener = DispatchingClickListener(this, 3)

    /** The NPS review page: its question items. */
    class NpsReviewPage(val results: List<UniversalRvData>? = null)

    interface NpsReviewService {
        @retrofit2.http.GET("nps_review")
        fun getPage(): retrofit2.Call<NpsReviewPage>
    }

    fun loadData() {
        loadRequests.value = (loadRequests.value ?: 0) + 1
        CommonsServiceLocator.createService(NpsReviewService::class.java).getPage().answerOnMain { pageItemsLD.value = it.results.orEmpty() }
    }
}
