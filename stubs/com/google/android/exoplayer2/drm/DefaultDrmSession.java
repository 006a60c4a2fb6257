package com.google.android.exoplayer2.drm;

/**
 * Stands in for ExoPlayer's DefaultDrmSession (not served) under its shrunk member name: a posts a
 * key-request result (null: none) to the session. No DRM here: results are only remembered.
 */
public class DefaultDrmSession {
    public int results;
    public Exception lastError;

    public void a(Exception error) {
        results++;
        lastError = error;
    }
}
