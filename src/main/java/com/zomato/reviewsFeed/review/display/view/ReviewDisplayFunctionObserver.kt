package com.zomato.reviewsFeed.review.display.view

import androidx.lifecycle.Observer

/** Observer shared by several screens; [kind] selects the branch: 2 hands the value to the screen's function [target]. */
class ReviewDisplayFunctionObserver(val target: Any, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            2 -> {
                @Suppress("UNCHECKED_CAST")
                (target as (Any?) -> Unit).invoke(value)
            }
        }
    }
}
