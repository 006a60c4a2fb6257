package com.application.zomato.photocake.cropper.ui

/** What the crop screen is asked to do. */
sealed class CropImageUiAction {
    object CropImage : CropImageUiAction()
    /** Saves the template built by the preview. */
    data class SaveFinalTemplate(val finalTemplateDetails: String?) : CropImageUiAction()
    /** Saves the picked image as it is. */
    object SaveSelectedImage : CropImageUiAction()
}
