package com.google.android.exoplayer2.source;

/** Stands in for an ExoPlayer media source class under its shrunk name w (not served); only its type is used. */
public class w {
}
