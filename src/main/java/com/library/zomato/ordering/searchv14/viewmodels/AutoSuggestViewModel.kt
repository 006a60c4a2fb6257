package com.library.zomato.ordering.searchv14.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.searchv14.data.AutoSuggestAPIResponse
import com.library.zomato.ordering.searchv14.data.SearchBlankStateAPIResponse
import com.library.zomato.ordering.searchv14.repo.AutoSuggestRepo
import com.zomato.android.zcommons.search.data.AutoSuggestActionButtonData
import com.zomato.android.zcommons.search.data.AutoSuggestGenericData
import com.zomato.commons.network.Resource
import com.zomato.commons.network.ResponseCallback

/** Search suggestions, and the blank state shown before anything is typed. */
class AutoSuggestViewModel(private val repo: AutoSuggestRepo) : ViewModel() {
    val updateShimmerStatusLD = MutableLiveData<Boolean>()
    val _blankStateNetworkDataProvider = MutableLiveData<Resource<SearchBlankStateAPIResponse>>()

    /** The suggestions for the typed text, and the rows the page shows for them. */
    val autoSuggestListLD = MutableLiveData<List<com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData>?>()
    val rvItemsLD = MutableLiveData<List<com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData>>()
    private val autoSuggestObserver = com.application.zomato.tabbed.home.LiveDataObserver(this, 17)

    init {
        autoSuggestListLD.observeForever(autoSuggestObserver)
    }

    override fun onCleared() {
        autoSuggestListLD.removeObserver(autoSuggestObserver)
    }

    companion object {
        /** New suggestions replace the shown rows and stop the shimmer; null shows none. */
        @JvmStatic
        fun onAutoSuggestListChanged(viewModel: AutoSuggestViewModel, list: List<com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData>?) {
            viewModel.updateShimmerStatusLD.value = false
            viewModel.rvItemsLD.value = list.orEmpty()
        }
    }

    fun fetchBlankState() {
        updateShimmerStatusLD.value = true
        repo.fetchBlankState(AutoSuggestBlankStateCallback(this))
    }

    /** Asks for the suggestions for [query]; the answer's rows (none after a failure) are posted to [autoSuggestListLD]. */
    fun fetchSuggestions(query: String) {
        updateShimmerStatusLD.value = true
        repo.fetchSuggestions(query, object : ResponseCallback<AutoSuggestAPIResponse> {
            override fun onSuccess(response: AutoSuggestAPIResponse) {
                autoSuggestListLD.value = response.results.orEmpty().map { it.button?.let(::AutoSuggestActionButtonData) ?: AutoSuggestGenericData(it.title, it.clickAction) }
            }

            override fun onFailure(e: Throwable?) {
                autoSuggestListLD.value = null
            }
        })
    }

    fun onBlankStateResponse(response: SearchBlankStateAPIResponse) {
        _blankStateNetworkDataProvider.value = Resource.success(response)
        rvItemsLD.value = response.results.orEmpty().mapNotNull { it.snippetData }
    }
}
