package com.calvizo.calvizoCommonsKit.base.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.android.zcommons.overlay.NitroOverlayData

/**
 * A page's view model over an API call: [overlayLD] shows the loader while it runs and the error
 * view when it fails, whose retry ([onRetry]) calls it again.
 */
open class BaseApiVMImpl : ViewModel() {
    val overlayLD = MutableLiveData<NitroOverlayData?>()

    /** Calls the API; the page shows the loader until [onDataLoaded] or [onApiError]. */
    open fun fetchData() {
        overlayLD.value = NitroOverlayData().apply { overlayType = 2 }
    }

    fun onDataLoaded() {
        overlayLD.value = null
    }

    /** Shows the error view; its retry fetches again. */
    fun onApiError() {
        overlayLD.value = NitroOverlayData().apply {
            overlayType = 1
            ncvRefreshClickListener = androidx.camera.lifecycle.b_2(this@BaseApiVMImpl, 1)
        }
    }

    open fun onRetry() = fetchData()
}
