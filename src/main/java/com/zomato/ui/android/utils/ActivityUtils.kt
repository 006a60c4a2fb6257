package com.zomato.ui.android.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** Fragment transactions used by the screens. */
object ActivityUtils {

    /** Adds [fragment] into the container [containerId] under [tag]; nothing happens once state is saved. */
    @JvmStatic
    fun addFragment(fragment: Fragment, containerId: Int, fragmentManager: FragmentManager, tag: String) {
        if (fragmentManager.isStateSaved) return
        fragmentManager.beginTransaction().add(containerId, fragment, tag).commitNow()
    }

    /** Shows [fragment] in the container [containerId] under [tag], in place of what it held; nothing happens once state is saved. */
    @JvmStatic
    fun showFragment(fragment: Fragment, containerId: Int, fragmentManager: FragmentManager, tag: String) {
        if (fragmentManager.isStateSaved) return
        fragmentManager.beginTransaction().replace(containerId, fragment, tag).commitNow()
    }
}
