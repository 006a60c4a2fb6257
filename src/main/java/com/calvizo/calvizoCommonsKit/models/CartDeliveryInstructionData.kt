/*
 * Gson model of the delivery-instruction card, which is one item of a universal list. Annotated
 * fields are read by their snake_case keys, and an absent key leaves its field null. The three
 * LayoutConfigData fields have no @Expose and no @SerializedName, so a Gson set to exposed fields
 * only skips them and they keep the values given to the constructor. As a data class, equals and
 * hashCode cover all sixteen constructor fields, and bottomItems is compared element by element
 * through BottomItem's own equals.
 */
package com.calvizo.calvizoCommonsKit.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.BorderData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * The cart's delivery-instruction card: texts and tags, a top-right button, rows of instructions
 * and a bottom button.
 */
data class CartDeliveryInstructionData(
    @Expose @SerializedName("left_icon") val leftIcon: IconData? = null,
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("title_tag") val titleTag: TagData? = null,
    @Expose @SerializedName("subtitle1") val subtitle1: TextData? = null,
    @Expose @SerializedName("subtitle1_tag") val subtitle1Tag: TagData? = null,
    @Expose @SerializedName("subtitle2") val subtitle2: TextData? = null,
    @Expose @SerializedName("top_right_button") val topRightButton: ButtonData? = null,
    @Expose @SerializedName("bottom_right_image") val bottomRightImage: ImageData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("bottom_items") val bottomItems: List<BottomItem>? = null,
    @Expose @SerializedName("bottom_button") val bottomButton: ButtonData? = null,
    @Expose @SerializedName("border") val border: BorderData? = null,
    val titleContainerLayoutConfigData: LayoutConfigData? = null,
    val bottomItemTitleLayoutConfigData: LayoutConfigData? = null,
    val bottomItemButtonLayoutConfigData: LayoutConfigData? = null,
) : UniversalRvData, Serializable {
    /**
     * One row of instructions. The JSON key "button" fills buttonData, the only field here whose
     * name differs from its key.
     */
    data class BottomItem(
        @Expose @SerializedName("button") val buttonData: ButtonData? = null,
        @Expose @SerializedName("left_icon") val leftIcon: IconData? = null,
        @Expose @SerializedName("left_image") val leftImage: ImageData? = null,
        @Expose @SerializedName("title") val title: TextData? = null,
    ) : Serializable
}
