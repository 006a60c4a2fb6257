package com.zomato.ui.lib.organisms.snippets.imagetext.type12

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** An image-text card: its title and what a tap on it does. */
data class ImageTextSnippetDataType12(
    @SerializedName("title") val title: TextData? = null,
    @SerializedName("click_action") val clickAction: ActionItemData? = null,
) : Serializable
