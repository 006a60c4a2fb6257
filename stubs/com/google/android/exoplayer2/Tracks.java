package com.google.android.exoplayer2;

/** Stands in for ExoPlayer's Tracks (not served); only its type is used. */
public class Tracks {
}
