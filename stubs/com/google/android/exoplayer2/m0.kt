package com.google.android.exoplayer2

/** Stands in for ExoPlayer's player implementation (shrunk name m0; not served). */
class m0 {
    /** The playlist's metadata. */
    @JvmField
    var Q: MediaMetadata = MediaMetadata()

    /** The current item's metadata. */
    @JvmField
    var P: MediaMetadata = MediaMetadata()

    /** Operation acks still to come (G); the pending discontinuity's reason (H), whether one is pending (I); the pending play-when-ready change reason (J). */
    @JvmField
    var G = 0
    @JvmField
    var H = 0
    @JvmField
    var I = false
    @JvmField
    var J = 0

    /** The current playback info; the masking window index and position used while the timeline is empty. */
    @JvmField
    var u0 = j1()
    @JvmField
    var v0 = 0
    @JvmField
    var w0 = 0L

    /** The playlist's sources, each with its current timeline b; a period object reused for lookups. */
    @JvmField
    val o = ArrayList<e_2>()
    @JvmField
    val n_3 = Timeline.b_2()

    /** The window position (us) a position discontinuity of the last applied update starts at, or null. */
    var discontinuityWindowStartPositionUs: Long? = null

    /** Applies a new playback info: it becomes current, and a position discontinuity's start is kept. */
    fun D(
        playbackInfo: j1, timelineChangeReason: Int, playWhenReadyChangeReason: Int, positionDiscontinuity: Boolean,
        discontinuityReason: Int, discontinuityWindowStartPositionUs: Long, ignored: Int, seekProcessed: Boolean
    ) {
        u0 = playbackInfo
        this.discontinuityWindowStartPositionUs = if (positionDiscontinuity) discontinuityWindowStartPositionUs else null
    }

    /** A playlist source's snapshot: its timeline b. */
    class e_2(@JvmField var b: Timeline = Timeline())

    /** A listener event of this player, made inside it ([`this$0`]). */
    class b_2(@JvmField val `this$0`: m0)
}
