package com.zomato.ui.atomiclib.data.image

/**
 * How an image's corners are drawn.
 */
enum class ImageType {
    RECTANGLE,
    ROUNDED,
    CIRCLE,
}
