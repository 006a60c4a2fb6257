package com.application.zomato.feedingindia.cartPage.domain

import androidx.lifecycle.Observer

/** Observer shared by several screens; [kind] selects the branch: 26 hands the value to the screen's function [target]. */
class CartDomainObserver(val target: Any, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            26 -> {
                @Suppress("UNCHECKED_CAST")
                (target as (Any?) -> Unit).invoke(value)
            }
        }
    }
}
