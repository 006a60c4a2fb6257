package com.library.zomato.ordering.gifting

import androidx.lifecycle.MutableLiveData
import com.zomato.commons.network.Resource

/** Loads the gifting page; the server's reply arrives through [onResponse] / [onFailure]. */
open class GiftingRepository {
    val pageLiveData = MutableLiveData<Resource<GiftingPageFetchResponse>>()

    open fun fetchGiftingPage() {
        pageLiveData.value = Resource.loading()
    }

    fun onResponse(response: GiftingPageFetchResponse?) {
        pageLiveData.value = Resource.success(response)
    }

    fun onFailure(message: String?) {
        pageLiveData.value = Resource.error(message)
    }
}
