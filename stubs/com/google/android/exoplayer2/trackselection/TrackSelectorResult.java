package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.Tracks;

/** Stands in for ExoPlayer's TrackSelectorResult (not served): the tracks it selected. */
public class TrackSelectorResult {
    public Tracks tracks = new Tracks();
}
