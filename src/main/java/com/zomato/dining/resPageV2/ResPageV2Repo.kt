package com.zomato.dining.resPageV2

import com.zomato.commons.network.ResponseCallback

/** The restaurant page's data source: the page of [initModel]'s restaurant, through [fetcher]. */
class ResPageV2Repo(val initModel: ResPageV2InitModel?, val fetcher: ResPageV2Fetcher) {
    fun fetchPage(queryMap: Map<String, String>, callback: ResponseCallback<ResPageV2Response>) {
        val query = HashMap<String, String>()
        initModel?.resId?.let { query["res_id"] = it }
        initModel?.queryParams?.let { query.putAll(it) }
        query.putAll(queryMap)
        fetcher.fetchPage(query, callback)
    }
}
