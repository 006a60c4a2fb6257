package com.zomato.dining.smartView

import com.zomato.commons.network.ResponseCallback

/** The smart menu's data source. */
interface SmartViewRepo {
    fun fetchPageData(query: Map<String, String>?, callback: ResponseCallback<SmartViewResponse>)
}
