package com.application.zomato.search.events.viewModel

import com.zomato.android.zcommons.recyclerview.RecyclerViewItem

/** The rows of the events list. */
class EventsListState : ArrayList<RecyclerViewItem>() {
    val items: List<RecyclerViewItem>
        get() = this
}
