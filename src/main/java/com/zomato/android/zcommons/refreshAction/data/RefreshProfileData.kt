package com.zomato.android.zcommons.refreshAction.data

/** Payload of a "RefreshProfileData" refresh or sheet request. */
open class RefreshProfileData
