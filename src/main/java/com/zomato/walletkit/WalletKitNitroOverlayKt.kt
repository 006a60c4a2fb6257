/*
 * Builds a NitroOverlayData for one of three states (progress, empty or network error), using the
 * first flag that is true.
 */
package com.zomato.walletkit

import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.network.utils.NetworkUtils

fun createNitroOverlayData(
    showProgress: Boolean = false,
    showEmpty: Boolean = false,
    showNetworkError: Boolean = false,
    retryClickHandler: () -> Unit = {}
) = NitroOverlayData().apply {
    // If all flags are false, the overlay keeps its default fields.
    when {
        showProgress -> {
            overlayType = 2
            progressBarType = 1
            sizeType = 1
        }

        showEmpty -> {
            overlayType = 0
        }

        showNetworkError -> {
            overlayType = 1
            sizeType = 1
            ncvType =
                if (NetworkUtils.isNetworkAvailable()) 1
                else 0
            // The retry callback runs when the overlay's refresh is clicked; the default callback
            // does nothing.
            setNcvRefreshClickListener { retryClickHandler.invoke() }
        }
    }
}
