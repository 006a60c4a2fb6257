package com.google.android.exoplayer2

/** Stands in for ExoPlayer's player implementation (shrunk name m0; not served). */
class m0 {
    /** The playlist's metadata. */
    @JvmField
    var Q: MediaMetadata = MediaMetadata()
}
