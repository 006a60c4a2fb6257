package com.zomato.ui.atomiclib.snippets

/** The size a rating tag is drawn at. */
@Suppress("ClassName")
enum class RATING_DIMEN_TYPES {
    SMALL, MEDIUM, LARGE, DEFAULT, THEME, SIZE_24, SIZE_100, SIZE_200, SIZE_300, SIZE_400, SIZE_500, SIZE_600, SIZE_700
}
