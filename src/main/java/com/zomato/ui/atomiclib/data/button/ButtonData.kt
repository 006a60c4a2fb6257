/*
 * Carries a server-sent button's look and behaviour as Gson-filled, Serializable fields, with
 * UnderlineData nested under its underline key. It plugs into tracking through TrackingDataHolder.
 * The two overrides read only isTrackingDisabled and trackingDataList, so callers get the
 * click-tracking switch and the tracking data straight from the deserialized fields. Every field
 * is mutable and nullable, so a view that binds this data must handle each one being absent or
 * changed after binding.
 */
package com.zomato.ui.atomiclib.data.button

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingDataHolder
import java.io.Serializable

/**
 * A server-sent button: its text, its action and its tracking rows; its style type ("solid",
 * "outline", "text"), colours and prefix icon.
 */
open class ButtonData(
    var text: String? = null,
    var clickAction: ActionItemData? = null,
    var trackingDataList: List<TrackingData>? = null,
    @SerializedName("type") var type: String? = null,
    @SerializedName("color") var color: ColorData? = null,
    @SerializedName("bg_color") var bgColor: ColorData? = null,
    @SerializedName("border_color") var borderColor: ColorData? = null,
    @SerializedName("prefix_icon") var prefixIcon: IconData? = null,
    @SerializedName("suffix_icon") var suffixIcon: IconData? = null,
    @SerializedName("underline") var underlineData: UnderlineData? = null,
    @SerializedName("is_action_disabled") var isActionDisabled: Int? = null,
    @SerializedName("secondary_click_actions") var secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("disable_click_tracking") var isTrackingDisabled: Boolean? = null,
    @SerializedName("alignment") var buttonAlignment: ButtonAlignment? = null,
    @SerializedName("font") var font: com.zomato.ui.atomiclib.data.text.TextSizeData? = null,
    @SerializedName("size") var size: String? = null,

    @SerializedName("gradient") var gradientColorData: com.zomato.ui.atomiclib.data.GradientColorData? = null,
) : TrackingDataHolder, Serializable {
    /**
     * Null and false both leave tracking on; only an explicit true from the server turns click
     * tracking off.
     */
    override fun disableClickTracking(): Boolean = isTrackingDisabled == true

    /**
     * The list is passed to BaseTrackingData.fromList on every call rather than kept. A null list
     * gives null, while an empty list is still handed to fromList.
     */
    override fun getTrackingData(): BaseTrackingData? = trackingDataList?.let { BaseTrackingData.fromList(it) }
}

/** A button's underline: its colour, and dimension resources for its offset below the text and its stroke. */
class UnderlineData(
    @SerializedName("color") var color: ColorData? = null,
    @SerializedName("y_offset") var yOffset: Int? = null,
    @SerializedName("stroke_size") var strokeSize: Int? = null,
    @SerializedName("offset") var offset: Int? = null,
) : Serializable
