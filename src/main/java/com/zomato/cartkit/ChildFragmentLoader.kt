package com.zomato.cartkit

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** Puts a page's child fragment into its container. */
object ChildFragmentLoader {
    /** Fragments a host can ask for by its class; the host's own factory answers them. */
    interface Host {
        fun createChildFragment(): Fragment?
    }

    /** Adds the child fragment that [host] makes into [containerId], unless one is already there. */
    @JvmStatic
    fun load(host: Fragment, fragmentManager: FragmentManager, containerId: Int) {
        if (fragmentManager.findFragmentById(containerId) != null) return
        val child = (host as? Host)?.createChildFragment() ?: return
        fragmentManager.beginTransaction().replace(containerId, child).commitAllowingStateLoss()
    }
}
