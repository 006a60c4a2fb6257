package com.zomato.ui.lib.organisms.snippets.instructions.v2.view

import androidx.lifecycle.Observer

/** Observer shared by several screens; [kind] selects the branch: 3 hands the value to the screen's function [target]. */
class InstructionsObserver(val target: Any, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            3 -> {
                @Suppress("UNCHECKED_CAST")
                (target as (Any?) -> Unit).invoke(value)
            }
        }
    }
}
