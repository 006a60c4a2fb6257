package com.google.android.exoplayer2.offline;

/** Stands in for ExoPlayer's Downloader under its shrunk name e (not served): its progress listener d. */
public class e_2 {
    public interface d_2 {
        void b(long contentLength, float percentDownloaded, long bytesDownloaded);
    }
}
