package com.zomato.library.locations.search.api

/** Fetches location search results for a query. */
class LocationSearchResultsFetcherImpl
