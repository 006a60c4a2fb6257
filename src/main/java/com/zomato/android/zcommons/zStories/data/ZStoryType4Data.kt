package com.zomato.android.zcommons.zStories.data

import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** A type-4 story; its top-right icons hold the "more" icon, whose tap runs its action; its bottom container and tracking rows. */
class ZStoryType4Data(
    val rightIconsContainer: RightIconsContainer? = null,
    val bottomContainer: ZStoriesTopContainer? = null,
    val trackingDataList: List<com.zomato.ui.atomiclib.uitracking.TrackingData>? = null,
) : Serializable {
    class RightIconsContainer(val moreIcon: ButtonData? = null) : Serializable
}
