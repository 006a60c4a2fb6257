package com.google.android.exoplayer2.drm;

import android.os.Looper;
import com.google.android.exoplayer2.Format;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stands in for ExoPlayer's DefaultDrmSessionManager (not served; no DRM here): its prepare count {@code p}, playback
 * looper {@code t} and preacquired session references {@code n}; {@code e} acquires a session for a format (kept in
 * {@link #acquired}; the session holds no keys).
 */
public class DefaultDrmSessionManager {
    public int p;
    public Looper t;
    public final Set<d_2> n = new HashSet<>();
    public final List<Format> acquired = new ArrayList<>();

    public DrmSession e(Looper playbackLooper, DrmSessionEventListener.EventDispatcher eventDispatcher, Format format, boolean shouldReleasePreacquired) {
        acquired.add(format);
        return new DrmSession() {
            @Override
            public void e(Object dispatcher) {
            }

            @Override
            public void a(Object dispatcher) {
            }
        };
    }

    /** A preacquired session reference (shrunk name): its manager, event dispatcher {@code a}, session {@code b} and released flag {@code c}. */
    public static final class d_2 {
        public final DefaultDrmSessionManager this$0;
        public final DrmSessionEventListener.EventDispatcher a;
        public DrmSession b;
        public boolean c;

        public d_2(DefaultDrmSessionManager manager, DrmSessionEventListener.EventDispatcher eventDispatcher) {
            this$0 = manager;
            a = eventDispatcher;
        }
    }
}
