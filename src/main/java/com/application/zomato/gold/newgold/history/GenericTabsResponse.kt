package com.application.zomato.gold.newgold.history

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** The gold history page: its title, action button and tabs, each a history list. */
class GenericTabsResponse(
    @SerializedName("title") val title: String? = null,
    @SerializedName("button") val button: ButtonData? = null,
    @SerializedName("tabs") val tabs: List<Tab>? = null,
) : Serializable {
    /** One history tab: its title and the items it lists. */
    class Tab(
        @SerializedName("title") val title: String? = null,
        @SerializedName("id") val id: String? = null,
    ) : Serializable
}
