package com.zomato.ui.lib.organisms.snippets.imagetext.v2type57

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingDataHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A type-57 restaurant card: texts, image or media carousel, rating, top-left tag and its actions. */
class V2ImageTextSnippetDataType57(
    @SerializedName("title") val title: TextData? = null,
    @SerializedName("subtitle") val subtitle: TextData? = null,
    @SerializedName("image") val imageData: ImageData? = null,
    @SerializedName("media_carousel") val mediaCarousel: List<V2ImageTextMediaItem>? = null,
    @SerializedName("rating") val ratingData: RatingData? = null,
    @SerializedName("top_left_tag") val topLeftTag: V2ImageTextTopLeftTag? = null,
    @SerializedName("secondary_click_action") val secondaryClickAction: ActionItemData? = null,
    @SerializedName("carousel_config") val carouselData: V2ImageTextCarouselData? = null,
    @SerializedName("enable_scrolling") var enableScrolling: Boolean? = null,
    @SerializedName("tracking_data") val trackingDataList: List<TrackingData>? = null,
) : UniversalRvData, TrackingDataHolder, Serializable {
    override fun getTrackingData(): BaseTrackingData? = trackingDataList?.let { BaseTrackingData.fromList(it) }
}

/** One item of the card's media carousel: its content, tap action and tracking rows. */
class V2ImageTextMediaItem(
    @SerializedName("media_content") val mediaContent: V2ImageTextMediaContent? = null,
    @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @SerializedName("tracking_data") var trackingDataList: List<TrackingData>? = null,
) : TrackingDataHolder, Serializable {
    override fun getTrackingData(): BaseTrackingData? = trackingDataList?.let { BaseTrackingData.fromList(it) }
}

/** A media item's content: its type ("image", "video") and its data (an [ImageData] for images). */
class V2ImageTextMediaContent(
    @SerializedName("type") val type: String? = null,
    @SerializedName("data") val mediaData: Any? = null,
) : Serializable

/** The tag over the card's top-left corner. */
class V2ImageTextTopLeftTag(
    @SerializedName("title") val tagText: TextData? = null,
    @SerializedName("gradient") val gradientColorData: GradientColorData? = null,
) : Serializable

/** Whether the media carousel scrolls on its own. */
class V2ImageTextCarouselData(@SerializedName("should_auto_scroll") var shouldAutoScroll: Boolean? = null) : Serializable
