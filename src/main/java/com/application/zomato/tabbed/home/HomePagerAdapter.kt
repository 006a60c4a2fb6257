package com.application.zomato.tabbed.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/** The home's tab pages, one fragment each. */
class HomePagerAdapter(activity: FragmentActivity, private val fragments: List<Fragment>) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]

    /** The page at [position], if there is one. */
    fun getFragment(position: Int): Fragment? = fragments.getOrNull(position)
}
