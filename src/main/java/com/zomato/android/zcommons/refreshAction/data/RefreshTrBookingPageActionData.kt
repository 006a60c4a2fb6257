package com.zomato.android.zcommons.refreshAction.data

/** Payload of a "RefreshTrBookingPageActionData" refresh or sheet request. */
open class RefreshTrBookingPageActionData
