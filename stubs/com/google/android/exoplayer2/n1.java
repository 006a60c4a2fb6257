package com.google.android.exoplayer2;

/** Stand-in for ExoPlayer's PlaylistTimeline under its shrunk name n1 (not served): the timelines of a playlist's sources, m, joined. */
public final class n1 extends Timeline {
    public final Timeline[] m;

    public n1(Timeline... timelines) {
        m = timelines;
        for (Timeline timeline : timelines) periods.putAll(timeline.periods);
    }
}
