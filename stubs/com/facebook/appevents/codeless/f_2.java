package com.facebook.appevents.codeless;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the Facebook SDK's codeless ViewIndexer under a shrunk name (no Facebook server
 * here): {@code d} the digest of the last tree sent, {@code b} sends a tree request (kept in
 * {@code sent}) and remembers its digest; {@code a_2.a} makes the request; {@code c()} schedules
 * indexing (counted in {@code scheduled}).
 */
public class f_2 {
    public String d;
    public final List<GraphRequest> sent = new ArrayList<>();
    public int scheduled;

    public void c() {
        scheduled++;
    }

    public void b(GraphRequest request, String digest) {
        if (request == null) {
            return;
        }
        sent.add(request);
        d = digest;
    }

    public static final class a_2 {
        public static GraphRequest a(String tree, AccessToken token, String appId) {
            return new GraphRequest(appId + "/app_indexing", tree);
        }
    }
}
