package com.library.zomato.ordering.searchv14.repo

import com.library.zomato.ordering.searchv14.data.SearchBlankStateAPIResponse
import com.zomato.commons.network.ResponseCallback

/** Requests the search blank state; the server answers through the callback kept in [pendingCallback]. */
open class AutoSuggestRepo {
    var pendingCallback: ResponseCallback<SearchBlankStateAPIResponse>? = null
        private set

    open fun fetchBlankState(callback: ResponseCallback<SearchBlankStateAPIResponse>) {
        pendingCallback = callback
    }
}
