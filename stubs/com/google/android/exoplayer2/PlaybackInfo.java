package com.google.android.exoplayer2;

/** Stands in for ExoPlayer's PlaybackInfo under its real name (not served): the playback state. */
public class PlaybackInfo {
    public int playbackState;
    public com.google.android.exoplayer2.trackselection.TrackSelectorResult trackSelectorResult = new com.google.android.exoplayer2.trackselection.TrackSelectorResult();
}
