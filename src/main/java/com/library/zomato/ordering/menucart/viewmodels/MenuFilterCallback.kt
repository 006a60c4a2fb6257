/*
 * Adds two things to filter actions: applying one typed filter value, and asking whether any
 * filter is active.
 */
package com.library.zomato.ordering.menucart.viewmodels

import com.zomato.android.zcommons.filters.utils.FilterActionListener

interface MenuFilterCallback : FilterActionListener {
    fun applyFilterValue(filterKey: String, filterValue: Any?, filterType: String, isRadioFilter: Boolean)
    fun isFilterActive(): Boolean
}
