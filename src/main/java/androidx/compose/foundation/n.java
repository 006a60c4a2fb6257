/*
 * Sets a render node's Y rotation and reads a format's encoder padding, which defaults to 0 when
 * absent.
 */
package androidx.compose.foundation;

import android.graphics.RenderNode;
import android.media.MediaFormat;

public final class n {
    public static void f(RenderNode scaleY, float style) {
        scaleY.setRotationY(style);
    }

    public static int b(MediaFormat metadata) {
        return metadata.getInteger("encoder-padding", 0);
    }
}
