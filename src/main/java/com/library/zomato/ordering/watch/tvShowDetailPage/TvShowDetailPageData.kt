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

data class TvShowDetailBottomSheetHeaderData(@SerializedName("title") val title: TextData? = null) : Serializable

data class BottomSheetTab(
    @SerializedName("seasons") val seasons: List<Season>? = null,
    @SerializedName("active_season_index") val activeSeasonIndex: Int? = null,
    @SerializedName("snippets") @com.google.gson.annotations.JsonAdapter(com.zomato.ui.lib.snippets.ServedRowList::class) val snippets: List<Any>? = null,
) : Serializable

data class Season(
    @SerializedName("title") val title: TextData? = null,
    @SerializedName("snippets") @com.google.gson.annotations.JsonAdapter(com.zomato.ui.lib.snippets.ServedRowList::class) val snippets: List<Any>? = null,
) : Serializable
