package com.zomato.library.locations.search.model

import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.library.locations.search.api.LocationSearchResultsFetcherImpl
import com.zomato.library.locations.useraddress.UserAddressRepository

/** The search screen's data: the user's saved addresses and the search results, for [config]. */
class LocationSearchRepository(
    val userAddressRepository: UserAddressRepository,
    val fetcher: LocationSearchResultsFetcherImpl,
    val config: LocationSearchActivityStarterConfig,
) {
    /** The queries searched, latest last (the results come from the search backend). */
    val searchedQueries = ArrayList<String>()

    /** The rows of the latest search's answer. */
    val searchResults = androidx.lifecycle.MutableLiveData<List<com.zomato.library.locations.search.recyclerview.data.LocationItemData>>()

    fun searchLocations(query: String) {
        searchedQueries.add(query)
        val index = searchedQueries.lastIndex
        if (query.isNotBlank()) fetcher.fetch(query) { rows -> if (index == searchedQueries.lastIndex) rows?.let { searchResults.value = it } }
    }
}

/** A row of the search results. */
data class LocationSearchItem(val title: String? = null)

/** One-off events of the search list. */
sealed class SearchModelEvent {
    /** The search query was cleared. */
    object Cleared : SearchModelEvent()
}
