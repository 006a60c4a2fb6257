package com.application.zomato.tabbed

/** Hears that a tab's page has loaded. */
interface TabbedPageLoadListener {
    fun onPageLoaded()
}
