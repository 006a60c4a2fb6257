/*
 * Kind 0 passes y1(target, 14) to the search activity's runAfterKeyboardHidden; any other kind
 * calls target as a one-argument function with the new value.
 */
package com.zomato.library.locations.search.ui

import androidx.camera.core.y1
import androidx.lifecycle.Observer

class CallbackObserver(private val target: Any, private val kind: Int) : Observer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(p1:Any?) {
        when (kind) {
            0 -> (target as LocationSearchActivity).runAfterKeyboardHidden(y1(target, 14))
            else -> (target as (Any?) -> Unit).invoke(p1)
        }
    }
}
