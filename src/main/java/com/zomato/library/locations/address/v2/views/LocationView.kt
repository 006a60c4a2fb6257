package com.zomato.library.locations.address.v2.views

/** The address map view. */
interface LocationView {
    /** Receives the address map view's events. */
    interface ViewListenerContract
}
