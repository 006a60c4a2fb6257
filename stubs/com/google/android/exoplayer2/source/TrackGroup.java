package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.Bundleable;

/** Stand-in for ExoPlayer's TrackGroup (ExoPlayer is not served): one group of tracks, rebuilt from a Bundle by CREATOR. */
public final class TrackGroup implements Bundleable {
    public static final Creator<TrackGroup> CREATOR = bundle -> new TrackGroup();
}
