package com.zomato.ui.atomiclib.data.image

/** An image ready to show: the server's data with the defaults the view falls back to. */
class ZImageData(
    val imageData: ImageData? = null,
    val defaultBgAttr: Int = 0,
    val defaultWidth: Int = 0,
    val defaultHeight: Int = 0,
) {
    companion object {
        @JvmStatic
        fun create(imageData: ImageData?): ZImageData = ZImageData(imageData)
    }

    object ImageDataFactory {
        /** Builds a [ZImageData]; [defaultsMask] names which of the arguments were left to their defaults. */
        @JvmStatic
        fun createWithDefaults(
            companion: Companion,
            imageData: ImageData?,
            defaultBgAttr: Int,
            defaultWidth: Int,
            defaultHeight: Int,
            scaleType: Any?,
            tint: Any?,
            defaultsMask: Int,
        ): ZImageData = ZImageData(imageData, defaultBgAttr, defaultWidth, defaultHeight)
    }
}
