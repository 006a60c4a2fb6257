package com.zomato.ui.lib.data.action

/** Payload of a "SearchRefreshData" refresh or sheet request. */
open class SearchRefreshData
