package com.zomato.dining.maps.view

import androidx.lifecycle.Observer

/** Observer shared by several screens; [kind] selects the branch: 11 hands the value to the screen's function [target]. */
class MapsViewObserver(val target: Any, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            11 -> {
                @Suppress("UNCHECKED_CAST")
                (target as (Any?) -> Unit).invoke(value)
            }
        }
    }
}
