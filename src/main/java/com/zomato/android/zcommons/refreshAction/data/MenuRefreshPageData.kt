package com.zomato.android.zcommons.refreshAction.data

/** Payload of a "MenuRefreshPageData" refresh or sheet request. */
open class MenuRefreshPageData
