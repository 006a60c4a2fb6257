package com.application.zomato.photocake.cropper.ui

/** What the crop screen shows: its mode, whether a failed preview can be retried, and the template made. */
data class CropImageUiState(
    val mode: Mode = Mode.USER_SELECTED_IMAGE,
    val showRetry: Boolean = false,
    val finalTemplateDetails: String? = null,
) {
    enum class Mode { USER_SELECTED_IMAGE, PREVIEW, USER_SELECTED_IMAGE_PREVIEW, EXISTING_PREVIEW }
}
