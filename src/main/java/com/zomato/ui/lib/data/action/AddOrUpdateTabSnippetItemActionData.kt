package com.zomato.ui.lib.data.action

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A snippet to put in a tab's list: at [position] it replaces the row there, else it is added at the end. */
class AddOrUpdateTabSnippetItemActionData(
    @SerializedName("snippet") val snippet: UniversalRvData? = null,
    @SerializedName("position") val position: Int? = null,
) : Serializable

/** EventBus key of [AddOrUpdateTabSnippetItemActionData] events. */
object AddOrUpdateTabSnippetItemEvent
