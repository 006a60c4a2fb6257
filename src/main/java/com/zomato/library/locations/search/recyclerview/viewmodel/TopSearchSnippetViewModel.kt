package com.zomato.library.locations.search.recyclerview.viewmodel

import com.zomato.android.zcommons.recyclerview.RecyclerViewItem
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** The location search's top row (use current location, add address): its data, [topSnippet]. */
open class TopSearchSnippetViewModel(var topSnippet: TopSnippet? = null) {
    /** The row's data, a row of type 7 of the list. */
    class TopSnippet(val clickAction: ActionItemData? = null) : Serializable, RecyclerViewItem {
        override fun getType(): Int = 7
    }
}
