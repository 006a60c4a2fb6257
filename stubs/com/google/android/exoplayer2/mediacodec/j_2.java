package com.google.android.exoplayer2.mediacodec;

import com.google.android.exoplayer2.Format;

/** Stands in for ExoPlayer's MediaCodecInfo under its shrunk name j (not served): b is its MIME type, c whether it can take a format. */
public class j_2 {
    public String b;
    public boolean supported = true;

    public boolean c(Format format, boolean checkPerformance) {
        return supported;
    }
}
