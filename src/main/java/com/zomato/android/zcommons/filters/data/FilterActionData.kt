package com.zomato.android.zcommons.filters.data

import java.io.Serializable

/** A filter action: the pill it opens the filters for. */
class FilterActionData(val filterButtonState: FilterObject.FilterButtonState? = null) : Serializable
