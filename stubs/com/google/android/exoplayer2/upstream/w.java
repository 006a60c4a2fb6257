package com.google.android.exoplayer2.upstream;

import android.net.Uri;

/** Stand-in for ExoPlayer's shrunk ResolvingDataSource (not served): its b_2 resolver rewrites a request's DataSpec and Uri. */
public final class w {
    private w() {}

    public interface b_2 {
        DataSpec a(DataSpec dataSpec);

        Uri b(Uri uri);
    }
}
