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

    data class FilterItem(
        val key: String? = null,
        var isApplied: Boolean = false,
        val textData: com.zomato.ui.atomiclib.data.text.TextData? = null,
        val activeColorData: com.zomato.ui.atomiclib.data.ColorData? = null,
        /** The model the item filters on. */
        val parentModelID: String? = null,
        /** Whether the item's title shows a count, and the title the count is added to. */
        val filterTitleAppendConfig: FilterTitleAppendConfig? = null,
    ) : Serializable

    class FilterTitleAppendConfig(val shouldAppendCountInTitle: Boolean? = null, val title: com.zomato.ui.atomiclib.data.text.TextData? = null) : Serializable

    /** A filter section: its title and its items, e.g. the stops of a range filter. */
    class FilterContainer(
        @com.google.gson.annotations.SerializedName("title") val textData: com.zomato.ui.atomiclib.data.text.TextData? = null,
        @com.google.gson.annotations.SerializedName("items") val filterItemList: List<FilterItem>? = null,
    ) : Serializable, com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
}
