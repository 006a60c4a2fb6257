package com.zomato.dining.smartView

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.commons.network.ResponseCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The smart menu's state: its models, the viewer settings, the selected model and AR permission flags. */
class SmartPageViewModelImpl(private val repo: SmartViewRepo) : ViewModel() {

    class Factory(private val repo: SmartViewRepo) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = SmartPageViewModelImpl(repo) as T
    }

    val pageData: LiveData<SmartViewResponse> = MutableLiveData()
    val errorState: LiveData<Throwable?> = MutableLiveData()
    val actionEvent: LiveData<ActionItemData?> = MutableLiveData()
    val dialogEvent: LiveData<ActionItemData?> = MutableLiveData()

    var arModels: List<Any?> = emptyList()
    var currentIndex = 0
    var isThreeDDefault: Boolean? = null
    var arConfig: Map<String, Any?>? = null
    var threeDConfig: Map<String, Any?>? = null
    /** Lottie animations the viewer shows over the scene, by name. */
    val lottieCompositions = HashMap<String, Any>()
    var openArOnResume = false
    var awaitingCameraPermission = false
    val preloadedModelUrls = java.util.concurrent.ConcurrentHashMap<String, Boolean>()

    fun fetchPageData(query: Map<String, String>?) {
        repo.fetchPageData(query, object : ResponseCallback<SmartViewResponse> {
            override fun onSuccess(response: SmartViewResponse) {
                arModels = response.models.orEmpty()
                isThreeDDefault = response.isThreeDDefault
                arConfig = response.arConfig
                threeDConfig = response.threeDConfig
                (pageData as MutableLiveData).value = response
                response.clickAction?.let { (actionEvent as MutableLiveData).value = it }
            }

            override fun onFailure(e: Throwable?) {
                (errorState as MutableLiveData).value = e
            }
        })
    }
}
