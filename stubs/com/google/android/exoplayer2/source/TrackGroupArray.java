package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.Bundleable;

/** Stand-in for ExoPlayer's TrackGroupArray (ExoPlayer is not served): the track groups of a source. */
public final class TrackGroupArray implements Bundleable {
    /** The Bundle key of the track groups' bundles. */
    public static final String FIELD_TRACK_GROUPS = Integer.toString(0, Character.MAX_RADIX);

    public final int length;
    private final TrackGroup[] trackGroups;

    public TrackGroupArray(TrackGroup... trackGroups) {
        this.trackGroups = trackGroups;
        this.length = trackGroups.length;
    }

    public TrackGroup get(int index) {
        return trackGroups[index];
    }
}
