package com.zomato.reviewsFeed.review.display.view

import androidx.lifecycle.Observer

/** Observer shared by several screens; [kind] selects the branch: 1 hands the value to the screen's function [target]. */
class ReviewDisplayObserver(val target: Any, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            1 -> {
                @Suppress("UNCHECKED_CAST")
                (target as (Any?) -> Unit).invoke(value)
            }
        }
    }
}
