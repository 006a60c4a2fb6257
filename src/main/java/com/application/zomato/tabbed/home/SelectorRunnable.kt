package com.application.zomato.tabbed.home

/** Runs one step picked by [kind]: 1 turns on the Facebook SDK's automatic advanced matching. */
class SelectorRunnable(val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            else -> com.facebook.appevents.aam.a_2.a()
        }
    }
}
