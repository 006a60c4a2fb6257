package com.zomato.android.zcommons.refreshAction.data

/** Payload of a "ZomatoPayRefreshCartActionData" refresh or sheet request. */
open class ZomatoPayRefreshCartActionData
