package com.application.zomato.tabbed.home

import androidx.fragment.app.Fragment

/** The home pager's pages: the fragment shown at each position. */
class HomePagerAdapter(private val fragments: List<Fragment>) {
    fun getFragment(position: Int): Fragment? = fragments.getOrNull(position)
}
