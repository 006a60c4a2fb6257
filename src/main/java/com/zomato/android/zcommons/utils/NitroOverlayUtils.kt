package com.zomato.android.zcommons.utils

import com.zomato.android.zcommons.overlay.NitroOverlayData

/** The page overlay's common states. */
object NitroOverlayUtils {
    /** The progress overlay shown while a page loads. */
    @JvmStatic
    fun getLoadingOverlayData(): NitroOverlayData = NitroOverlayData().apply { overlayType = 2 }

    /** The no-content overlay of a failed load: ncvType 0 offline, 1 server error. */
    @JvmStatic
    fun getErrorOverlayData(ncvType: Int): NitroOverlayData = NitroOverlayData().apply {
        overlayType = 1
        this.ncvType = ncvType
    }

    /** No overlay: the content shows. */
    @JvmStatic
    fun getNoOverlayData(): NitroOverlayData = NitroOverlayData()
}
