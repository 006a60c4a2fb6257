package com.zomato.android.zcommons.genericsnippetslist

import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** Data of a list's bottom sticky snippet. */
sealed class BottomStickySnippetData : Serializable {

    /** A group of radio filters under [parentId]; one item is the applied choice. */
    class FilterRadioSnippetData(private val parentId: String?, private val items: List<Item>?) : BottomStickySnippetData() {
        fun getItems(): List<Item>? = items
        fun getParentId(): String? = parentId
    }

    /** One radio filter of the group [parentId]. */
    class Item(
        private val parentId: String?,
        private val clickAction: ActionItemData? = null,
        private var applied: Boolean = false,
        private var selected: Boolean = false,
    ) : Serializable {
        @get:JvmName("appliedNow") val isApplied: Boolean get() = applied
        fun isApplied(): Boolean = applied
        fun setApplied(value: Boolean) { applied = value }
        fun isSelected(): Boolean = selected
        fun setSelected(value: Boolean) { selected = value }
        fun getClickAction(): ActionItemData? = clickAction
        fun getParentId(): String? = parentId
    }
}
