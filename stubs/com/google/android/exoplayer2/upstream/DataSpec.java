package com.google.android.exoplayer2.upstream;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for ExoPlayer's DataSpec (not served): a request for data at a Uri; c(headers) returns a copy with the headers added. */
public final class DataSpec {
    public final Uri uri;
    public final Map<String, String> httpRequestHeaders;

    public DataSpec(Uri uri, Map<String, String> httpRequestHeaders) {
        this.uri = uri;
        this.httpRequestHeaders = httpRequestHeaders;
    }

    public DataSpec c(Map<String, String> headers) {
        Map<String, String> all = new HashMap<>(httpRequestHeaders);
        all.putAll(headers);
        return new DataSpec(uri, all);
    }
}
