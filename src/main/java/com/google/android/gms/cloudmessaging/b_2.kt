package com.google.android.gms.cloudmessaging


/** Holds the app's communicator for the ordering screens (a merged holder of the app); set once at start. */
object b_2 {
    @JvmStatic
    lateinit var h: Any

    /** The communicator itself; reading it before it is set throws. */
    @JvmStatic
    val communicator: Any
        get() = h
}
