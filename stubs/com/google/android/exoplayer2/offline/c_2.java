package com.google.android.exoplayer2.offline;

/** Stands in for ExoPlayer's Download under its shrunk name (not served): its id. */
public class c_2 {
    public final String id;

    public c_2(String id) {
        this.id = id;
    }
}
