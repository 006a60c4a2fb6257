package com.google.android.exoplayer2.drm;

import com.google.android.exoplayer2.source.MediaSource;

/**
 * Stand-in for ExoPlayer's DrmSessionEventListener (not served on Maven Central): the DRM error
 * callback and the dispatcher that carries the window and media period it reports for.
 */
public interface DrmSessionEventListener {

    default void onDrmSessionManagerError(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, Exception error) {
    }

    /** A DRM event (shrunk name) for the window and media period. */
    default void h(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
    }

    /** The window index and media period whose DRM events are dispatched. */
    class EventDispatcher {
        public final int windowIndex;
        public final MediaSource.MediaPeriodId mediaPeriodId;
        /** The same two under their shrunk names. */
        public final int a;
        public final MediaSource.MediaPeriodId b;

        public EventDispatcher(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
            this.windowIndex = windowIndex;
            this.mediaPeriodId = mediaPeriodId;
            a = windowIndex;
            b = mediaPeriodId;
        }

        /** The number of events sent to the listeners. */
        public int eventsSent;

        /** Sends one of its DRM events to the listeners (counted). */
        public void a() {
            eventsSent++;
        }
    }
}
