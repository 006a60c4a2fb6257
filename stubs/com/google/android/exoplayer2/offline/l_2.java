package com.google.android.exoplayer2.offline;

/** Stands in for ExoPlayer's segment downloader progress notifier under its shrunk name l (not served): the listener it reports to. */
public class l_2 {
    public e_2.d_2 e;
}
