package com.google.android.exoplayer2.drm;

import java.util.HashSet;
import java.util.Set;

/** Stands in for ExoPlayer's DefaultDrmSessionManager (not served): {@code n} holds its pre-acquired sessions. */
public class DefaultDrmSessionManager {
    public final Set<d_2> n = new HashSet<>();

    /** A pre-acquired session reference (shrunk name): {@code b} the session, released with {@code a}; {@code c} once released. */
    public static class d_2 {
        public final DefaultDrmSessionManager this$0;
        public final DrmSessionEventListener.EventDispatcher a;
        public Session b;
        public boolean c;

        public interface Session {
            void a(DrmSessionEventListener.EventDispatcher eventDispatcher);
        }

        public d_2(DefaultDrmSessionManager manager, DrmSessionEventListener.EventDispatcher a, Session b) {
            this.this$0 = manager;
            this.a = a;
            this.b = b;
        }
    }
}
