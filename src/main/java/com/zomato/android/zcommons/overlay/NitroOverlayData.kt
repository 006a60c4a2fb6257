package com.zomato.android.zcommons.overlay

/** State of a page's full-screen overlay; type 0 keeps the overlay hidden. */
open class NitroOverlayData {
    var overlayType: Int = 0
}
