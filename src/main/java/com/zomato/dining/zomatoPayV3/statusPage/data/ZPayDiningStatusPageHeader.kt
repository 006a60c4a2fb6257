/*
 * A Gson-mapped model of the status page header that nests an expanded and a collapsed part. Every
 * field defaults to null, so a key missing from the JSON leaves its field null. The nested classes
 * are Serializable as well, because serializing the header also writes out its fields.
 */
package com.zomato.dining.zomatoPayV3.statusPage.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The status page's header: its back icon, the expanded part shown over the page's top, [collapsedHeader] (how it
 * looks once the page is scrolled) and whether a shimmer runs over it.
 */
class ZPayDiningStatusPageHeader(
    @SerializedName("icon") val iconData: IconData? = null,
    @SerializedName("expanded_header") val expandedHeader: ExpandedHeader? = null,
    @SerializedName("collapsed_header") val collapsedHeader: CollapsedHeader? = null,
    @SerializedName("should_animate") val shouldAnimate: Boolean? = null,
) : Serializable {
    /**
     * Holds what the header shows once the page is scrolled: a background colour, title, subtitle
     * and a list of icons, any of which may be null.
     */
    class CollapsedHeader(
        @SerializedName("bg_color") val bgColor: ColorData? = null,
        @SerializedName("title") val titleData: TextData? = null,
        @SerializedName("subtitle") val subtitleData: TextData? = null,
        @SerializedName("icons") val icons: List<IconData>? = null,
    ) : Serializable

    /**
     * Holds the full header: background colour and image, main image, title, four subtitles, a tag
     * and the bottom container (BottomContainerData), any of which may be null.
     */
    class ExpandedHeader(
        @SerializedName("bg_color") val bgColor: ColorData? = null,
        @SerializedName("image") val imageData: ImageData? = null,
        @SerializedName("bg_image") val bgImage: ImageData? = null,
        @SerializedName("title") val titleData: TextData? = null,
        @SerializedName("subtitle") val subtitleData: TextData? = null,
        @SerializedName("subtitle2") val subtitle2Data: TextData? = null,
        @SerializedName("subtitle3") val subtitle3Data: TextData? = null,
        @SerializedName("subtitle4") val subtitle4Data: TextData? = null,
        @SerializedName("tag") val tagData: TagData? = null,
        @SerializedName("bottom_container") val bottomContainer: BottomContainerData? = null,
    ) : Serializable
}
