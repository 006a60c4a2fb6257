package com.zomato.ui.lib.data.action

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Scrolls a list to the item with [id]. */
data class ScrollToItemActionData(@SerializedName("id") val id: String? = null) : Serializable
