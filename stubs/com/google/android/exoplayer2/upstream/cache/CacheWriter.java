package com.google.android.exoplayer2.upstream.cache;

/** Stands in for ExoPlayer's CacheWriter under its real name (not served): its progress listener. */
public class CacheWriter {
    public interface ProgressListener {
        void onProgress(long requestLength, long bytesCached, long newBytesCached);
    }
}
