package com.zomato.ui.lib.organisms.snippets.rescards.v2type3

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A restaurant card with an image carousel: the action that opens its restaurant and its two action items. */
class ZV2ResCardData3(
    var carouselData: CarouselData? = null,
    val clickAction: ActionItemData? = null,
    val actionItem1: ButtonData? = null,
    val actionItem2: ButtonData? = null,
) : UniversalRvData, Serializable {
    private var enableScrolling = true

    fun isScrollingEnabled(): Boolean = enableScrolling

    fun setEnableScrolling(enabled: Boolean) {
        enableScrolling = enabled
    }

    /** The card's carousel: whether it scrolls by itself. */
    class CarouselData : Serializable {
        private var shouldAutoScroll = true

        fun getShouldAutoScroll(): Boolean = shouldAutoScroll

        fun setShouldAutoScroll(autoScroll: Boolean) {
            shouldAutoScroll = autoScroll
        }
    }
}
