package com.zomato.library.locations.search.recyclerview

/** Callbacks of the location search list. */
interface LocationSearchRvCallbacks {
    /** Receives the list's row events. */
    interface LocationRvListener
}
