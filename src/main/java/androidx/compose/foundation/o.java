/*
 * Wraps platform calls for render node offsets, bubble metadata and notification builders, a media
 * format's pixel aspect ratio and codec performance points.
 */
package androidx.compose.foundation;

import android.app.Notification;
import android.graphics.RenderNode;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;

public final class o {
    public static void k(RenderNode trustedListener, int service) {
        trustedListener.offsetLeftAndRight(service);
    }

    public static Notification.BubbleMetadata.Builder b() {
        return new Notification.BubbleMetadata.Builder();
    }

    public static void i(Notification.Builder allowAssist, boolean enhancedVisual) {
        allowAssist.setAllowSystemGeneratedContextualActions(enhancedVisual);
    }

    public static float a(MediaFormat metadata) {
        // Returns 1.0 when the format has no pixel aspect ratio key.
        return metadata.getFloat("pixel-width-height-ratio-float", 1.0f);
    }

    /**
     * The third argument fills the frame-rate slot of the platform constructor.
     */
    public static MediaCodecInfo.VideoCapabilities.PerformancePoint g(int width, int height, int type) {
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height, type);
    }
}
