package com.google.android.exoplayer2.source.rtsp;

/** Stands in for an ExoPlayer RTSP class under its shrunk name c_2 (not served); only its listener type is used. */
public class c_2 {
    public interface a_2 {
    }
}
