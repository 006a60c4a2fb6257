package com.google.android.exoplayer2.extractor;

import android.net.Uri;
import java.util.List;
import java.util.Map;

/** Stand-in for ExoPlayer's ExtractorsFactory under its shrunk name i (not served): fresh extractors for a source's URI and response headers. */
public interface i_2 {
    e_2[] c(Uri uri, Map<String, List<String>> responseHeaders);
}
