package com.zomato.android.zcommons.filters.data

import java.io.Serializable

/** The search filters: their items by key. */
class FilterObject {
    data class FilterItem(val key: String? = null, val isApplied: Boolean = false) : Serializable
}
