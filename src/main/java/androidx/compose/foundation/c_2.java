/*
 * Wraps three platform calls: it creates an edge effect from a context and attribute set, sets an
 * audio underrun count on a playback metrics builder, and sets a track change reason on an event
 * builder.
 */
package androidx.compose.foundation;

import android.content.Context;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;
import android.util.AttributeSet;
import android.widget.EdgeEffect;

public final class c_2 {
    public static EdgeEffect a(Context arg, AttributeSet ad) {
        return new EdgeEffect(arg, ad);
    }

    public static void b(PlaybackMetrics.Builder totalKbps, int videoSamples) {
        totalKbps.setAudioUnderrunCount(videoSamples);
    }

    public static void c(TrackChangeEvent.Builder $this$realContent, int segmentIndex) {
        $this$realContent.setTrackChangeReason(segmentIndex);
    }
}
