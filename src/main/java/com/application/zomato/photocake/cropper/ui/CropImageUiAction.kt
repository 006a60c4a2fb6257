package com.application.zomato.photocake.cropper.ui

/** What the crop screen is asked to do. */
sealed class CropImageUiAction {
    object CropImage : CropImageUiAction()
}
