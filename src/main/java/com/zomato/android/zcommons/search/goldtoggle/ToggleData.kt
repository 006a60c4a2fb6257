package com.zomato.android.zcommons.search.goldtoggle

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The gold toggle's content: its label and whether it starts switched on. */
data class ToggleData(
    @SerializedName("title") val title: TextData? = null,
    @SerializedName("is_selected") val isSelected: Boolean? = null,
    @SerializedName("click_action") val clickAction: com.zomato.ui.atomiclib.data.action.ActionItemData? = null,
) : Serializable
