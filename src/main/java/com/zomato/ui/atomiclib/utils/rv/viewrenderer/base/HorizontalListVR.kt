package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

/** Renders a horizontal list row; payloads sent to the row's position change it in place. */
open class HorizontalListVR {

    sealed class HorizontalVRPayload {
        /** Scrolls the row's list by [offset] pixels. */
        data class ScrollToOffset(val offset: Int) : HorizontalVRPayload()

        /** Scrolls the row's list to [position], smoothly when [smoothScroll]. */
        data class ScrollToPosition(val position: Int, val smoothScroll: Boolean) : HorizontalVRPayload()

        /** Rebinds the row's child at [position] with [payload]. */
        data class UpdateChildItem(val position: Int, val payload: Any?) : HorizontalVRPayload()
        /** The row's child at [position] changed (or was removed). */
        data class ItemChanged(val position: Int) : HorizontalVRPayload()
    }
}
