package com.application.zomato.photocake.cropper.cropimageview

/** The photo-cake cropper's image view: the option types its crop settings take. */
class CropImageView {
    enum class CropShape

    enum class CropCornerShape

    enum class Guidelines

    enum class ScaleType

    enum class RequestSizeOptions
}
