package com.library.zomato.ordering.searchv14.filterv14

/** Receives taps on the v14 filter rail. */
interface FilterV14Interaction
