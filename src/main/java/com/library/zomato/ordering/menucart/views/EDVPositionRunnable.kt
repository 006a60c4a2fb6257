/*
 * Scrolls an EDVFragment's list to the held position; the fragment must be an EDVFragment, and
 * nothing happens while its list is null.
 */
package com.library.zomato.ordering.menucart.views

/** Scrolls [fragment]'s list to [position]. */
class EDVPositionRunnable(val fragment: Any, val position: Int) : Runnable {
    override fun run() {
        (fragment as EDVFragment).recyclerView?.scrollToPosition(position)
    }
}
