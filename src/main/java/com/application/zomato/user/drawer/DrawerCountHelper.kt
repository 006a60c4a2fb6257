/*
 * Asks DrawerFragment whether a button key, paired with its "_count" key, has a count.
 */
package com.application.zomato.user.drawer

class DrawerCountHelper(val fragment: DrawerFragment) {
    fun hasCount(button: String?): Boolean {
        return DrawerFragment.hasCountForKey(button, button?.plus("_count"))
    }
}
