package com.zomato.android.zcommons.nocontentview

/** The kinds of no-content page. */
object NoContentViewType {
    const val LOCATION = 10
}
