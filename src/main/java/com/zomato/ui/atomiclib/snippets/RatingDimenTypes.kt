package com.zomato.ui.atomiclib.snippets

/** The size presets a rating's tagSize names (ZMenuRating turns each into star and text sizes). */
object RATING_DIMEN_TYPES {
    const val SMALL = "small"
    const val MEDIUM = "medium"
    const val LARGE = "large"
    const val SIZE_100 = "size_100"
    const val SIZE_200 = "size_200"
    const val SIZE_300 = "size_300"
    const val SIZE_400 = "size_400"
    const val SIZE_500 = "size_500"
    const val SIZE_600 = "size_600"
    const val SIZE_700 = "size_700"
    const val SIZE_24 = "size_24"
    const val DEFAULT = "default"
    const val THEME = "theme"
}
