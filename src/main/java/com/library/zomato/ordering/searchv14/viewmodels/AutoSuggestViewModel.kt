package com.library.zomato.ordering.searchv14.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.searchv14.data.SearchBlankStateAPIResponse
import com.library.zomato.ordering.searchv14.repo.AutoSuggestRepo
import com.zomato.commons.network.Resource

/** Search suggestions, and the blank state shown before anything is typed. */
class AutoSuggestViewModel(private val repo: AutoSuggestRepo) : ViewModel() {
    val updateShimmerStatusLD = MutableLiveData<Boolean>()
    val _blankStateNetworkDataProvider = MutableLiveData<Resource<SearchBlankStateAPIResponse>>()

    fun fetchBlankState() {
        updateShimmerStatusLD.value = true
        repo.fetchBlankState(AutoSuggestBlankStateCallback(this))
    }

    fun onBlankStateResponse(response: SearchBlankStateAPIResponse) {
        _blankStateNetworkDataProvider.value = Resource.success(response)
    }
}
