package com.zomato.android.zcommons.nocontentview

/** No-content view types beyond offline (0), server error (1) and custom (-1), and the default style. */
object NoContentViewType {
    const val LOCATION = 2
    const val defaultStyle = 0
}
