package com.zomato.library.locations.address.v2.viewmodels

import androidx.lifecycle.Observer

// Every mode forwards the observed value to the wrapped function.
class CartObserver<T>(val function: (T) -> Unit, val mode: Int) : Observer<T> {
    /**
     * Any mode outside 0 to 3 falls to else, which forwards the value just the same.
     */
    override fun onChanged(value: T) = when (mode) {
        0 -> function(value)
        1 -> function(value)
        2 -> function(value)
        3 -> function(value)
        else -> function(value)
    }
}
