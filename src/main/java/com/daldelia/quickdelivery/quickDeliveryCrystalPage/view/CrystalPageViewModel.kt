package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calvizo.calvizoCommonsKit.base.data.HeaderData
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import retrofit2.s

/**
 * State of the quick-delivery order page. [getData] asks [loader] for the page and publishes it
 * (header, timeline items) or, without a page, the error overlay; the shimmers run meanwhile.
 */
class CrystalPageViewModel : ViewModel() {

    /** Loads the order page; null result means the page could not be had. */
    fun interface PageLoader {
        fun load(extras: Map<String, String>?): Page?
    }

    class Page(val header: HeaderData?, val items: List<UniversalRvData>?)

    var loader: PageLoader? = null

    val headerLD = MutableLiveData<HeaderData?>()
    val itemsLD = MutableLiveData<List<UniversalRvData>?>()
    val shimmerLD = MutableLiveData<Boolean?>()
    val toolbarShimmerLD = MutableLiveData<Boolean?>()
    val loadingErrorLD = MutableLiveData<LoadingErrorOverlayDataType?>()
    /** Responses of actions taken on the page; each one refetches it. */
    val retryLD = MutableLiveData<s<Any>?>()

    /** Loads the page unless it is already loaded and [forceRefresh] is false. */
    fun getData(forceRefresh: Boolean, extras: Map<String, String>?) {
        if (!forceRefresh && itemsLD.value != null) return
        shimmerLD.value = true
        toolbarShimmerLD.value = true
        val page = loader?.load(extras)
        toolbarShimmerLD.value = false
        if (page == null) {
            loadingErrorLD.value = LoadingErrorOverlayDataType(LoadingErrorOverlayDataType.TYPE_ERROR, "Could not load the order")
            return
        }
        headerLD.value = page.header
        itemsLD.value = page.items
        shimmerLD.value = false
    }
}
