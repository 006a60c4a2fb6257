package com.google.android.exoplayer2;

/**
 * Stand-in for ExoPlayer's Bundleable (ExoPlayer is not served): an object that can be rebuilt from
 * a Bundle by its Creator.
 */
public interface Bundleable {
    interface Creator<T extends Bundleable> {
        T fromBundle(android.os.Bundle bundle);
    }
}
