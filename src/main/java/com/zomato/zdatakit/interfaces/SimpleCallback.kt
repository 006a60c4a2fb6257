package com.zomato.zdatakit.interfaces

/** A call back with nothing to pass. */
interface SimpleCallback {
    fun call()
}
