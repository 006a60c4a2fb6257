package com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models

/**
 * What the loading/error overlay shows: a spinner while loading, or a message with a retry.
 */
data class LoadingErrorOverlayDataType(
    val overlayType: Int = TYPE_LOADING,
    val message: String? = null,
) {
    companion object {
        const val TYPE_LOADING = 0
        const val TYPE_ERROR = 1
    }
}
