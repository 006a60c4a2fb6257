/*
 * Sets the track state to 0 on a track change event builder.
 */
package androidx.compose.ui.graphics;

import android.media.metrics.TrackChangeEvent;

public final class i1 {
    public static void b() {
    }

    public static void d(TrackChangeEvent.Builder channel) {
        channel.setTrackState(0);
    }
}
