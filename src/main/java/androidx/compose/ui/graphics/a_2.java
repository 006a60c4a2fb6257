/*
 * Sets system gesture insets on a window insets builder and reads a format's frame rate, which is
 * -1.0 if missing.
 */
package androidx.compose.ui.graphics;

import android.graphics.Insets;
import android.media.MediaFormat;
import android.view.WindowInsets;

public final class a_2 {
    public static void g(WindowInsets.Builder systemGestures, Insets insets) {
        systemGestures.setSystemGestureInsets(insets);
    }

    public static float a(MediaFormat trackFormat) {
        return trackFormat.getFloat("frame-rate", -1.0f);
    }
}
