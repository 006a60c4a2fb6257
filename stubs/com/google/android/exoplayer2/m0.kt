package com.google.android.exoplayer2

/** Stands in for ExoPlayer's player implementation (shrunk name m0; not served). */
class m0 {
    /** The playlist's metadata. */
    @JvmField
    var Q: MediaMetadata = MediaMetadata()

    /** The current item's metadata. */
    @JvmField
    var P: MediaMetadata = MediaMetadata()

    /** A listener event of this player, made inside it ([`this$0`]). */
    class b_2(@JvmField val `this$0`: m0)
}
