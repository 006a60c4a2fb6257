package com.application.zomato.search.events.model

import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.recyclerview.RecyclerViewItem
import java.io.Serializable

/** The events page: its title, the horizontal list of collections on top, and the events. */
class EventCollectionData(
    @SerializedName("title") val title: String? = null,
    @SerializedName("ctl_list") val ctlList: List<Any>? = null,
    @SerializedName("events") val events: List<RecyclerViewItem>? = null,
) : Serializable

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
