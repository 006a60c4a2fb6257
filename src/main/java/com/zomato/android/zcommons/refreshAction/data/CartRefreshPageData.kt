package com.zomato.android.zcommons.refreshAction.data

/** Payload of a "CartRefreshPageData" refresh or sheet request. */
open class CartRefreshPageData
