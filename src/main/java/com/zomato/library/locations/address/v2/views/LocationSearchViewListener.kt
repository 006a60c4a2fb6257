package com.zomato.library.locations.address.v2.views

/** Receives the location search view's events. */
interface LocationSearchViewListener
