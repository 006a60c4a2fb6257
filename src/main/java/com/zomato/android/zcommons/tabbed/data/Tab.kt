package com.zomato.android.zcommons.tabbed.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A tab of the home's bottom bar: its id, title and badge. */
data class Tab(
    @SerializedName("id") val id: String? = null,
    @SerializedName("title") val title: TextData? = null,
    @SerializedName("badge") val badge: TextData? = null,
) : Serializable
