package com.google.android.exoplayer2.source;

/** Stands in for ExoPlayer's media load data under its shrunk name t (not served): only its type is used. */
public class t {
}
