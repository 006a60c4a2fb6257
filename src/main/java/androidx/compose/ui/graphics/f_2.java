/*
 * Builds a display cutout from safe insets and four bounding rects, reads a format's sample rate
 * with -1 as the missing value, and turns off force dark for a view.
 */
package androidx.compose.ui.graphics;

import android.graphics.Insets;
import android.graphics.Rect;
import android.media.MediaFormat;
import android.view.DisplayCutout;
import android.view.View;

public final class f_2 {
    public static DisplayCutout f(Insets bottom, Rect rect, Rect top, Rect right, Rect leftBottom) {
        return new DisplayCutout(bottom, rect, top, right, leftBottom);
    }

    public static int b(MediaFormat rateParameters) {
        return rateParameters.getInteger("sample-rate", -1);
    }

    public static void g(View allowed) {
        allowed.setForceDarkAllowed(false);
    }
}
