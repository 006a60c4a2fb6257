package com.library.zomato.ordering.watch.tvShowDetailPage

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A TV show's detail page: its header and its bottom sheet. */
data class TvShowDetailPageData(
    @SerializedName("header") val headerData: TvShowDetailHeaderData? = null,
    @SerializedName("bottom_sheet") val bottomSheetData: TvShowDetailBottomSheetData? = null,
) : Serializable

data class TvShowDetailHeaderData(@SerializedName("image") val headerImageData: ImageData? = null) : Serializable

/** The bottom sheet: its header and one tab per title, each with snippets or seasons of snippets. */
data class TvShowDetailBottomSheetData(
    @SerializedName("header") val header: TvShowDetailBottomSheetHeaderData? = null,
    @SerializedName("tabs") val tabs: List<BottomSheetTab>? = null,
) : Serializable

/** The bottom sheet's header: its title, three subtitles and what its share button sends. */
data class TvShowDetailBottomSheetHeaderData(
    @SerializedName("title") val title: TextData? = null,
    @SerializedName("subtitle1") val subtitle1: TextData? = null,
    @SerializedName("subtitle2") val subtitle2: TextData? = null,
    @SerializedName("subtitle3") val subtitle3: TextData? = null,
    @SerializedName("share_data") val shareData: com.zomato.ui.lib.data.video.ShareData? = null,
) : Serializable

data class BottomSheetTab(
    @SerializedName("title") val title: String? = null,
    @SerializedName("seasons") val seasons: List<Season>? = null,
    @SerializedName("active_season_index") val activeSeasonIndex: Int? = null,
    @SerializedName("snippets") @com.google.gson.annotations.JsonAdapter(com.zomato.ui.lib.snippets.ServedRowList::class) val snippets: List<Any>? = null,
) : Serializable

data class Season(
    @SerializedName("title") val title: TextData? = null,
    @SerializedName("snippets") @com.google.gson.annotations.JsonAdapter(com.zomato.ui.lib.snippets.ServedRowList::class) val snippets: List<Any>? = null,
) : Serializable
