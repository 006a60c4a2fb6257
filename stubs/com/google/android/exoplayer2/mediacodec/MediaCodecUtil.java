package com.google.android.exoplayer2.mediacodec;

import com.google.android.exoplayer2.Format;

/** Stands in for ExoPlayer's MediaCodecUtil (not served): the codec scoring function and the alternative MIME type (none here). */
public final class MediaCodecUtil {
    public interface f_2<T> {
        int d(T t);
    }

    public static String b(Format format) {
        return null;
    }
}
