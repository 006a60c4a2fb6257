package com.google.android.exoplayer2.analytics

/** Stands in for ExoPlayer's AnalyticsListener (shrunk name b_2; ExoPlayer is not served): two of its event callbacks. */
interface b_2 {
    fun r()

    fun C()

    fun f0(eventTime: a_2?, metadata: com.google.android.exoplayer2.k1?) {}

    fun q() {}

    fun s() {}

    fun i() {}

    fun n0() {}

    fun F() {}

    fun q0() {}

    fun x(eventTime: a_2?, error: com.google.android.exoplayer2.PlaybackException?) {}

    /** The event time handed with each event. */
    class a_2
}
