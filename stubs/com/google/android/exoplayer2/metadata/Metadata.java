package com.google.android.exoplayer2.metadata;

/** Stands in for ExoPlayer's Metadata (not served); only its type is used. */
public class Metadata {
}
