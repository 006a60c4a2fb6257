package com.zomato.android.zcommons.refreshAction

/** Payload of a "RefreshGenericCartData" refresh or sheet request. */
open class RefreshGenericCartData
