package com.zomato.android.zcommons.nocontentview

/** The kinds of no-content page. */
object NoContentViewType {
    const val LOCATION = 10

    /** The look of a page that shows a server message. */
    const val defaultStyle = 0
}
