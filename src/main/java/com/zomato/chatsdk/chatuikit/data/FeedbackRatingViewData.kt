package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/** One choice of a chat feedback rating: the image it shows when selected and when not. */
class FeedbackRatingViewData(
    var selected: Boolean = false,
    val selectedData: ImageData? = null,
    val unSelectedData: ImageData? = null,
) : Serializable
