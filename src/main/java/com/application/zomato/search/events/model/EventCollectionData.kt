package com.application.zomato.search.events.model

import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.recyclerview.RecyclerViewItem
import java.io.Serializable

/** A page of the events list: its number, its title, the horizontal list of collections on top, and the events. */
class EventCollectionData(
    @SerializedName("title") val title: String? = null,
    @SerializedName("ctl_list") val ctlList: List<Any>? = null,
    @SerializedName("events") val events: List<EventData>? = null,
    @SerializedName("current_page") val currentPageNumber: Int? = null,
) : Serializable

/** An event of the list. */
class EventData(@SerializedName("title") val title: String? = null) : RecyclerViewItem, Serializable {
    override fun getType(): Int = TYPE

    companion object {
        const val TYPE = 105
    }
}

/** The row with the horizontal list of collections. */
class EventCtlHorizontalRvData(val ctlList: List<Any>) : RecyclerViewItem {
    override fun getType(): Int = TYPE

    companion object {
        const val TYPE = 101
    }
}

/** The events page's header row. */
class EventsHeaderData(val title: String?) : RecyclerViewItem {
    override fun getType(): Int = TYPE

    companion object {
        const val TYPE = 102
    }
}
