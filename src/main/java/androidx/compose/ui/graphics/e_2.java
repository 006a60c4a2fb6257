/*
 * Reads a format's rotation in degrees, which defaults to 0, and sets a render node's X rotation.
 */
package androidx.compose.ui.graphics;

import android.graphics.RenderNode;
import android.media.MediaFormat;

public final class e_2 {
    public static int c(MediaFormat trackFormat) {
        return trackFormat.getInteger("rotation-degrees", 0);
    }

    public static void f(RenderNode scaleX, float factor) {
        scaleX.setRotationX(factor);
    }
}
