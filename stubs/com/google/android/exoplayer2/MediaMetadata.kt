package com.google.android.exoplayer2

/** Stands in for ExoPlayer's MediaMetadata (not served). */
class MediaMetadata(val title: CharSequence? = null)
