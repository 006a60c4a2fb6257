package com.zomato.android.zcommons.filters.data

import java.io.Serializable

/** The search filters: their items by key. */
class FilterObject {
    /** A filter pill: a toggle flips [isApplied] and sends the matching action; others open the [modalKey] sheet. */
    class FilterButtonState(
        val text: String? = null,
        val isToggleButton: Boolean? = null,
        var isApplied: Boolean? = null,
        val selectedClickAction: com.zomato.ui.atomiclib.data.action.ActionItemData? = null,
        val unselectedClickAction: com.zomato.ui.atomiclib.data.action.ActionItemData? = null,
        val modalKey: String? = null,
    ) : Serializable

    /** A group of filters shown as one row. */
    class FilterContainer(val title: String? = null) : Serializable

    data class FilterItem(val key: String? = null, val isApplied: Boolean = false) : Serializable
}
