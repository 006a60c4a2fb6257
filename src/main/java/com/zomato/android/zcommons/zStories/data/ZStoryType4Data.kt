package com.zomato.android.zcommons.zStories.data

import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** A type-4 story; its top-right icons hold the "more" icon, whose tap runs its action. */
class ZStoryType4Data(val rightIconsContainer: RightIconsContainer? = null) : Serializable {
    class RightIconsContainer(val moreIcon: ButtonData? = null) : Serializable
}
