package com.zomato.android.zcommons.search.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** How the search page's header looks in the current auto-suggest state: colours, icons, title and what hides. */
data class AutoSuggestionStateProviderData(
    @SerializedName("text_color") val textColor: ColorData? = null,
    @SerializedName("bg_color") val bgColor: ColorData? = null,
    @SerializedName("left_icon") val leftIcon: HeaderIcon? = null,
    @SerializedName("right_icons") val rightIcons: List<HeaderIcon>? = null,
    @SerializedName("should_hide_underline") val shouldHideUnderline: Boolean? = null,
    @SerializedName("should_show_header_on_scroll") val shouldShowHeaderOnScroll: Boolean? = null,
    @SerializedName("back_button_config") val backButtonConfig: BackButtonConfig? = null,
    @SerializedName("bg_image") val bgImageData: ImageData? = null,
    @SerializedName("title") val title: HeaderTitle? = null,
    @SerializedName("subtitle") val subtitle: TextData? = null,
    @SerializedName("should_hide_header") val shouldHideHeader: Boolean? = null,
    @SerializedName("should_hide_location") val shouldHideLocation: Boolean? = null,
    @SerializedName("bg_gradient") val bgGradientColor: GradientColorData? = null,
    @SerializedName("click_action") val clickAction: com.zomato.ui.atomiclib.data.action.ActionItemData? = null,
) : Serializable {

    /** An icon-font icon of the header, with its tap action; some show only once the page scrolls. */
    data class HeaderIcon(
        @SerializedName("code") val code: String? = null,
        @SerializedName("click_action") val clickAction: ActionItemData? = null,
        @SerializedName("should_show_icon_on_scroll") val shouldShowIconOnScroll: Boolean? = null,
    ) : Serializable

    data class BackButtonConfig(
        @SerializedName("bg_color") val bgColor: ColorData? = null,
        @SerializedName("color") val color: ColorData? = null,
        @SerializedName("should_hide_back_button") val shouldHideBackButton: Boolean? = null,
    ) : Serializable

    /** The header title: plain text, or styled when it has a suffix icon or font. */
    class HeaderTitle(
        text: String? = null,
        font: com.zomato.ui.atomiclib.data.text.TextSizeData? = null,
        suffixIcon: com.zomato.ui.atomiclib.data.IconData? = null,
    ) : TextData(text = text, font = font, suffixIcon = suffixIcon)
}
