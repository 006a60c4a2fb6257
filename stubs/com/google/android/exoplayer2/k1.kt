package com.google.android.exoplayer2

/** Stands in for an ExoPlayer metadata value handed to analytics listeners (shrunk name k1; ExoPlayer is not served). */
class k1
