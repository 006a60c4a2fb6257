package com.google.android.exoplayer2.drm;

import com.google.android.exoplayer2.source.MediaSource;

/**
 * Stand-in for ExoPlayer's DrmSessionEventListener (not served on Maven Central): the DRM error
 * callback and the dispatcher that carries the window and media period it reports for.
 */
public interface DrmSessionEventListener {

    default void onDrmSessionManagerError(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, Exception error) {
    }

    /** The window index and media period whose DRM events are dispatched. */
    class EventDispatcher {
        public final int windowIndex;
        public final MediaSource.MediaPeriodId mediaPeriodId;

        public EventDispatcher(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
            this.windowIndex = windowIndex;
            this.mediaPeriodId = mediaPeriodId;
        }

        /** The number of events sent to the listeners. */
        public int eventsSent;

        /** Sends one of its DRM events to the listeners (counted). */
        public void a() {
            eventsSent++;
        }
    }
}
