package com.zomato.ui.lib.organisms.snippets.viewpager2

/** A pager page's data; a page reports whether it is on screen. */
open class BaseViewPagerData(var isPageVisible: Boolean? = null)
