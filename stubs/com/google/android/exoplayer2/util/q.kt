package com.google.android.exoplayer2.util

/** Stands in for ExoPlayer's ListenerSet (shrunk name q; not served). */
class q {
    /** An event sent to each listener of the set. */
    fun interface a_2<T> {
        fun invoke(listener: T)
    }
}
