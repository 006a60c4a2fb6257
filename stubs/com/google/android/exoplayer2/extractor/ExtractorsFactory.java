package com.google.android.exoplayer2.extractor;

import android.net.Uri;
import java.util.List;
import java.util.Map;

/** Stand-in for ExoPlayer's ExtractorsFactory (ExoPlayer is not served): makes fresh extractors for a source. */
public interface ExtractorsFactory {
    Extractor[] createExtractors();

    /** By default the URI and response headers don't change the choice. */
    default Extractor[] createExtractors(Uri uri, Map<String, List<String>> responseHeaders) {
        return createExtractors();
    }
}
