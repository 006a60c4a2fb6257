package com.zomato.dining.zomatoPayV3.statusPage

import androidx.lifecycle.Observer

/** Observer shared by several screens; [kind] selects the branch: 10 hands the value to the screen's function [target]. */
class StatusPageFunctionObserver(val target: Any, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            10 -> {
                @Suppress("UNCHECKED_CAST")
                (target as (Any?) -> Unit).invoke(value)
            }
        }
    }
}
