package com.calvizo.calvizoCommonsKit.utils

/** The screen's measures, read once from the display metrics at start and shared by the screens. */
object DisplayUtils {
    @JvmStatic var density = 0f
    @JvmStatic var screenHeight = 0
    @JvmStatic var screenWidth = 0
    @JvmStatic var screenWidthDp = 0f
    @JvmStatic var screenDiagonalInches = 0.0

    /** The image width to ask the image server for, e.g. "750px". */
    @JvmStatic var imageWidthBucket: String? = null
}
