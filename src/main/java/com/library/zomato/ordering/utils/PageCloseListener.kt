package com.library.zomato.ordering.utils

/** A page's host that closes it, told why. */
interface PageCloseListener {
    fun closePage(reason: String)
}
