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

data class TvShowDetailBottomSheetData(@SerializedName("header") val header: TvShowDetailBottomSheetHeaderData? = null) : Serializable

data class TvShowDetailBottomSheetHeaderData(@SerializedName("title") val title: TextData? = null) : Serializable
