package com.google.android.exoplayer2

/** Stands in for ExoPlayer's ExoPlayer (not served): whether it plays once it is ready, and its volume. */
interface ExoPlayer {
    var playWhenReady: Boolean
    var volume: Float
}
