package com.zomato.gamification.trivia.generic

import androidx.lifecycle.Observer

/** Observer shared by several screens; [kind] selects the branch: 6 hands the value to the screen's function [target]. */
class TriviaObserver(val target: Any, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            6 -> {
                @Suppress("UNCHECKED_CAST")
                (target as (Any?) -> Unit).invoke(value)
            }
        }
    }
}
