package com.library.zomato.ordering.searchv14.filterv14

/** Hears the v14 filter rail's changes. */
interface FilterV14Listener
