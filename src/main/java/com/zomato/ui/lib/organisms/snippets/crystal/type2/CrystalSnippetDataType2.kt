package com.zomato.ui.lib.organisms.snippets.crystal.type2

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The data of an order-tracking (crystal) snippet of type 2. */
open class CrystalSnippetDataType2(
    @SerializedName("title") var title: TextData? = null,
    @SerializedName("subtitle") var subtitle: TextData? = null,
    @SerializedName("subtitle2") var subtitle2: TextData? = null,
    @SerializedName("left_image") var leftImage: ImageData? = null,
    @SerializedName("right_image") var rightImage: ImageData? = null,
    @SerializedName("bg_image") var bgImage: ImageData? = null,
    @SerializedName("left_button") var leftButton: ButtonData? = null,
    @SerializedName("middle_button") var middleButton: ButtonData? = null,
    @SerializedName("right_button") var rightButton: ButtonData? = null,
    @SerializedName("show_button_separator") var showButtonSeparator: Boolean? = null,
    @SerializedName("rating_snippet") var ratingSnippet: RatingData? = null,
    @SerializedName("click_action") var clickAction: ActionItemData? = null,
) : UniversalRvData, Serializable
