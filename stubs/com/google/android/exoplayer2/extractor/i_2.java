package com.google.android.exoplayer2.extractor;

import android.net.Uri;

import java.util.List;
import java.util.Map;

/** Stands in for ExoPlayer's ExtractorsFactory under a shrunk name (not served): fresh extractors for a source. */
public interface i_2 {
    e_2[] c(Uri uri, Map<String, List<String>> responseHeaders);
}
