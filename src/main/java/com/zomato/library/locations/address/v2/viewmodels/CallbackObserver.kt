/*
 * Adapts a Kotlin function to an androidx Observer so that a lambda can be registered with
 * observe. Each change is delivered through onChanged and passed unchanged to the wrapped
 * function.
 */
package com.zomato.library.locations.address.v2.viewmodels

import androidx.lifecycle.Observer

// Every mode forwards the observed value to the wrapped function.
class CallbackObserver<T>(val function: (T) -> Unit, val mode: Int) : Observer<T> {
    /**
     * Mode values outside zero to nine, negatives included, fall into the else branch.
     */
    override fun onChanged(value: T) = when (mode) {
        0 -> function(value)
        1 -> function(value)
        2 -> function(value)
        3 -> function(value)
        4 -> function(value)
        5 -> function(value)
        6 -> function(value)
        7 -> function(value)
        8 -> function(value)
        9 -> function(value)
        else -> function(value)
    }
}
