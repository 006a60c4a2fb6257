package com.zomato.android.locationkit.fetcher.communicators

/** A screen that the location kit talks to. */
interface LocationCommunicator
