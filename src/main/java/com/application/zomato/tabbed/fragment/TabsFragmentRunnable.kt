/*
 * Runnable that passes its captured TabsFragment to TabsFragment.runDeferredTask.
 */
package com.application.zomato.tabbed.fragment

class TabsFragmentRunnable(private val fragment: TabsFragment) : Runnable {
    override fun run() {
        TabsFragment.runDeferredTask(fragment)
    }
}
