package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

/** Renders a horizontal list row; payloads sent to the row's position change it in place. */
open class HorizontalListVR {

    sealed class HorizontalVRPayload {
        /** Scrolls the row's list by [offset] pixels. */
        data class ScrollToOffset(val offset: Int) : HorizontalVRPayload()
    }
}
