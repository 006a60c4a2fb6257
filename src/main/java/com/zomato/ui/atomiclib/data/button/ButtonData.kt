package com.zomato.ui.atomiclib.data.button

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * A button from the server: text, style type ("solid", "outline", "text"), colours, a prefix icon
 * and the action a tap starts.
 */
data class ButtonData(
    @Expose @SerializedName("text") var text: String? = null,
    @Expose @SerializedName("type") var type: String? = null,
    @Expose @SerializedName("color") var color: ColorData? = null,
    @Expose @SerializedName("bg_color") var bgColor: ColorData? = null,
    @Expose @SerializedName("border_color") var borderColor: ColorData? = null,
    @Expose @SerializedName("prefix_icon") var prefixIcon: IconData? = null,
    @Expose @SerializedName("underline") var underlineData: Any? = null,
    @Expose @SerializedName("is_action_disabled") var isActionDisabled: Int? = null,
    @Expose @SerializedName("click_action") var clickAction: ActionItemData? = null,
    @Expose @SerializedName("secondary_click_actions") var secondaryClickActions: List<ActionItemData>? = null,
) : Serializable
