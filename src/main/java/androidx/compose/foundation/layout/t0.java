/*
 * Builds a display cutout from two insets and four bounding rects, passing them in the platform
 * constructor's order.
 */
package androidx.compose.foundation.layout;

import android.graphics.Insets;
import android.graphics.Rect;
import android.view.DisplayCutout;

public final class t0 {
    public static void c() {
    }

    public static DisplayCutout b(Insets insets, Rect rect, Rect rect2, Rect rect3, Rect rect4, Insets insets2) {
        return new DisplayCutout(insets, rect, rect2, rect3, rect4, insets2);
    }
}
