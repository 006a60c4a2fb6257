package com.zomato.zdatakit.interfaces

/** Told when the work it waits for is done. */
interface Callback {
    fun call()
}
