package com.zomato.android.zcommons.refreshAction.data

/** Payload of a "RefreshMapsPageData" refresh or sheet request. */
open class RefreshMapsPageData
