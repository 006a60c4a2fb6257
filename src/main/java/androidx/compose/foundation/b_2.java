/*
 * Sets the track state to 1 on the given track change event builder.
 */
package androidx.compose.foundation;

import android.media.metrics.TrackChangeEvent;

public final class b_2 {
    public static void d(TrackChangeEvent.Builder drawerContent) {
        drawerContent.setTrackState(1);
    }
}
