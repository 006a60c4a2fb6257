package com.library.zomato.ordering.home.prefetch

import com.zomato.ui.lib.data.action.OpenTabActionData

/** Prefetches home and search lists. */
object HomeListPrefetchHelper {
    object QueryParamsBuilder {
        /** The query params a tab's request carries. */
        fun getQueryParams(actionData: OpenTabActionData?): Map<String, String> = actionData?.queryParams.orEmpty()
    }
}
