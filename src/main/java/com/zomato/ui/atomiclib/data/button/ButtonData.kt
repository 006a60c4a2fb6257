package com.zomato.ui.atomiclib.data.button

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * A button from the server: text and the action a tap starts.
 */
data class ButtonData(
    @Expose @SerializedName("text") var text: String? = null,
    @Expose @SerializedName("click_action") var clickAction: ActionItemData? = null,
) : Serializable
