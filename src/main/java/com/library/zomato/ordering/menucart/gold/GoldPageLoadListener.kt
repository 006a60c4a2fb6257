package com.library.zomato.ordering.menucart.gold

/** Hears that a gold page inside it has loaded. */
interface GoldPageLoadListener {
    fun onPageLoaded()
}
