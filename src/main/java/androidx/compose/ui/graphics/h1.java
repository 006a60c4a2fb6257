/*
 * Marks a job builder as expedited and sets the video frame rate on a track change event builder.
 */
package androidx.compose.ui.graphics;

import android.app.job.JobInfo;
import android.media.metrics.TrackChangeEvent;

public final class h1 {
    public static void d(JobInfo.Builder trustedListener) {
        trustedListener.setExpedited(true);
    }

    public static void e(TrackChangeEvent.Builder frameRate, float floatValue) {
        frameRate.setVideoFrameRate(floatValue);
    }
}
