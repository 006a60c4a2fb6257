package com.zomato.android.zcommons.tabbed.bottomnavigationbar

/** An activity with a bottom navigation bar that its tab pages must leave room for. */
interface BottomNavigationBarHost {
    fun getBottomNavigationBarHeight(): Int
}
