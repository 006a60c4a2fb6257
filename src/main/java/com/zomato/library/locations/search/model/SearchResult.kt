/*
 * Groups address and search items for one search update, with a retain flag, a default address
 * count of 2 and a collapsed title.
 */
package com.zomato.library.locations.search.model

import com.zomato.ui.atomiclib.data.text.TextData

data class SearchResult(
    val addressItems: List<LocationSearchItem> = listOf(),
    val searchItems: List<LocationSearchItem> = listOf(),
    val shouldRetainResult: Boolean = false,
    val defaultAddressCount: Int = 2,
    val collapsedAddressTitle: TextData? = null
)
