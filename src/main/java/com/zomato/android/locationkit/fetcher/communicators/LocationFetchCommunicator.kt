package com.zomato.android.locationkit.fetcher.communicators

/** A screen that receives fetched locations. */
interface LocationFetchCommunicator
