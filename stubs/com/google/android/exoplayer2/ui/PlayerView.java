package com.google.android.exoplayer2.ui;

/** Stands in for ExoPlayer's PlayerView (ExoPlayer is not served); only its type is used. */
public class PlayerView {
}
