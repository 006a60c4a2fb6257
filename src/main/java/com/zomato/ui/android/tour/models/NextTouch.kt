package com.zomato.ui.android.tour.models


/** What moved a spotlight tour on. */
enum class NextTouch {
    BUTTON,
    OUTSIDE
}
