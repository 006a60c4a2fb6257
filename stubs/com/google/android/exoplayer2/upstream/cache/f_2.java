package com.google.android.exoplayer2.upstream.cache;

/** Stands in for ExoPlayer's CacheWriter under its shrunk name f (not served): its progress listener. */
public class f_2 {
    public interface a_2 {
        void a(long requestLength, long bytesCached, long newBytesCached);
    }
}
