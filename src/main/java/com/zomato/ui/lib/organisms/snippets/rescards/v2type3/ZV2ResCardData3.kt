package com.zomato.ui.lib.organisms.snippets.rescards.v2type3

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A restaurant card with an image carousel. */
class ZV2ResCardData3(var carouselData: CarouselData? = null) : UniversalRvData, Serializable {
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
