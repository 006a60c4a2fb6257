/*
 * Thin static wrappers over platform builders and media formats: they create a new window insets
 * builder, set an audio capture policy, set a magnifier size and read a format's height.
 */
package androidx.compose.foundation;

import android.media.AudioAttributes;
import android.media.MediaFormat;
import android.view.WindowInsets;
import android.widget.Magnifier;

public final class g0 {
    public static WindowInsets.Builder e() {
        return new WindowInsets.Builder();
    }

    public static void g(AudioAttributes.Builder parameterization, int videoSamples) {
        parameterization.setAllowedCapturePolicy(videoSamples);
    }

    /**
     * Returns -1 when the format has no height key.
     */
    public static int a(MediaFormat trackFormat) {
        return trackFormat.getInteger("height", -1);
    }

    public static void h(Magnifier.Builder $this$viewportWidth, int targetWidth, int targetHeight) {
        $this$viewportWidth.setSize(targetWidth, targetHeight);
    }
}
