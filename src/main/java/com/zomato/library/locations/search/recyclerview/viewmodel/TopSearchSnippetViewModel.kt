package com.zomato.library.locations.search.recyclerview.viewmodel

import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** The location search's top row (use current location, add address): its data. */
class TopSearchSnippetViewModel(val topSnippet: TopSnippet? = null) {
    class TopSnippet(val clickAction: ActionItemData? = null) : Serializable
}
