package com.zomato.ui.lib.utils.rv.viewrenderer.base

/** Renders a [com.zomato.ui.lib.utils.rv.data.HorizontalOverlayRvData] row; payloads change it in place. */
open class HorizontalOverlayListVR {
    sealed class Payload {
        /** The row's child at [position] changed (or was removed). */
        data class ItemChanged(val position: Int) : Payload()
    }
}
