package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.calvizo.calvizoCommonsKit.base.data.CancelOrderPolicyData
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

    class Page(val header: HeaderData?, val items: List<UniversalRvData>?, val cancelPolicy: CancelOrderPolicyData? = null,
        val markerInfoWindow: com.calvizo.calvizoCommonsKit.base.data.MarkerInfoWindowData? = null, val smallIndicator: Boolean? = null,
        val mapData: Pair<com.zomato.crystal.data.MapData, ArrayList<Int>>? = null)

    var loader: PageLoader? = null

    val headerLD = MutableLiveData<HeaderData?>()
    /** The order's cancellation policy; null while the order cannot be cancelled. */
    val cancelPolicyLD = MutableLiveData<CancelOrderPolicyData?>()
    val itemsLD = MutableLiveData<List<UniversalRvData>?>()
    /** The loaded page, for the page's top. */
    val pageLD = MutableLiveData<Page?>()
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
        val loader = loader
        // The page is loaded off the main thread and published on it.
        viewModelScope.launch {
            val page = loader?.let { withContext(Dispatchers.IO) { it.load(extras) } }
            toolbarShimmerLD.value = false
            if (page == null) {
                shimmerLD.value = false
                loadingErrorLD.value = LoadingErrorOverlayDataType(LoadingErrorOverlayDataType.TYPE_ERROR, "Could not load the order")
                return@launch
            }
            pageLD.value = page
            headerLD.value = page.header
            itemsLD.value = page.items
            cancelPolicyLD.value = page.cancelPolicy
            shimmerLD.value = false
        }
    }
}
