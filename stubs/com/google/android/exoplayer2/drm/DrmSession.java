package com.google.android.exoplayer2.drm;

/** Stand-in for ExoPlayer's DrmSession (not served): e acquires and a releases a reference. */
public interface DrmSession {
    void e(Object eventDispatcher);

    void a(Object eventDispatcher);
}
